package app.grok;

import composelambdas.ComposableLambda;

public abstract class ScreenLambdaHolder {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ComposableLambda ANIMATED_BULLET = new ComposableLambda(1205078238, AnimatedBulletComposable.INSTANCE, false);
}
