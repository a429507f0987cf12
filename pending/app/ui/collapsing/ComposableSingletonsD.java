package app.ui.collapsing;

import m3.ComposableLambda;

public abstract class ComposableSingletonsD {

    /**
     * Shared wrapper for the icon-label body, FunctionLambdaA index 0.
     */
    public static final ComposableLambda lambda = new ComposableLambda(-784494987, FunctionLambdaA.FIRST, false);
}
