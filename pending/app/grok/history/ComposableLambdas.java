package app.grok.history;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionsLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;

    static {
        ScreenComposable empty;

        empty = ScreenComposable.EMPTY;
        emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1777181800, empty, false);
        actionsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-258670922, ScreenComposable.ACTIONS, false);
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1621598667, ScreenComposable.TITLE, false);
    }
}
