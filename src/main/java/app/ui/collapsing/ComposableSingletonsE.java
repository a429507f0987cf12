/*
 * Holds two composable lambdas, each created once under its own fixed key. The first wraps
 * FunctionLambdaA's second instance, which draws nothing. The second wraps the third instance,
 * which draws a text label from a string resource.
 */
package app.ui.collapsing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsE {

    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(-251642512, false, FunctionLambdaA.SECOND);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(2070159406, false, FunctionLambdaA.THIRD);
}
