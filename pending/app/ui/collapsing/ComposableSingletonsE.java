package app.ui.collapsing;

import m3.ComposableLambda;

public abstract class ComposableSingletonsE {

    /**
     * Wraps the empty body (index 1), and below the text body (index 2).
     */
    public static final ComposableLambda firstLambda = new ComposableLambda(-251642512, FunctionLambdaA.SECOND, false);
    public static final ComposableLambda secondLambda = new ComposableLambda(2070159406, FunctionLambdaA.THIRD, false);
}
