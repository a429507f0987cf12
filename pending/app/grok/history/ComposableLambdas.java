/*
 * Builds three m3.d_2 wrappers once at class load, each pairing a fixed key with one
 * ScreenComposable singleton and false.
 */
package app.grok.history;

public abstract class ComposableLambdas {
    public static final m3.d_2 emptyLambda;
    public static final m3.d_2 actionsLambda;
    public static final m3.d_2 titleLambda;

    static {
        ScreenComposable empty;

        empty = ScreenComposable.EMPTY;
        emptyLambda = new m3.d_2(1777181800, empty, false);
        actionsLambda = new m3.d_2(-258670922, ScreenComposable.ACTIONS, false);
        titleLambda = new m3.d_2(1621598667, ScreenComposable.TITLE, false);
    }
}
