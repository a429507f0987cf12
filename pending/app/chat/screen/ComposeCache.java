/*
 * Holds one composable lambda, created once when the class initialises, that wraps the shared
 * PagerContentRenderer instance.
 */
package app.chat.screen;

public abstract class ComposeCache {
    public static final composables.ComposableLambda cachedComposable;

    static {
        PagerContentRenderer pagerContentRenderer = PagerContentRenderer.INSTANCE;
        cachedComposable = new composables.ComposableLambda(-1939778265, pagerContentRenderer, false);
    }
}
