/*
 * Holds one composable lambda that wraps PlaceholderLambda.INSTANCE. It is created once at class
 * load with a fixed key.
 */
package app.ui.state;

public abstract class PlaceholderHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl placeholderContent;

    static {
        PlaceholderLambda placeholderLambda = PlaceholderLambda.INSTANCE;
        placeholderContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(36914618, false, placeholderLambda);
    }
}
