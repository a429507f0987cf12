package app.activityresult;

/**
 * A launcher for activity result calls.
 */
public abstract class ResultLauncher {
    /**
     * Launches the activity result call with the given input.
     */
    public abstract void launch2(Object input);
}
