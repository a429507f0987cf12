/*
 * Builds one shared ComposableLambda at class load, from AnimatedLoadingContent.INSTANCE with key
 * 1149666130.
 */
package app.ui7;

public abstract class ComposableConstants {

    public static final lambdas.ComposableLambda composableContent;

    static {
        AnimatedLoadingContent content = AnimatedLoadingContent.INSTANCE;
        composableContent = new lambdas.ComposableLambda(1149666130, content, false);
    }

}
