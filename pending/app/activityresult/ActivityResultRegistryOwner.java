package app.activityresult;

/**
 * Holder interface for an [ActivityResultRegistry].
 */
public interface ActivityResultRegistryOwner {
    /**
     * Get the [ActivityResultRegistry] associated with this class.
     */
    public ActivityResultRegistry getActivityResultRegistry();
}
