/*
 * Holds one shared ComposableLambdaImpl over DefaultIconLambda.INSTANCE, created once when the
 * class is initialised.
 */
package app.compose.content;

public abstract class ContentLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;

    static {
        iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1373711140, false, DefaultIconLambda.INSTANCE);
    }
}
