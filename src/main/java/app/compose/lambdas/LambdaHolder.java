/*
 * Holds two shared ComposableLambdaImpl instances created at class initialisation: primaryLambda
 * over ProgressLambda.PRIMARY and secondaryLambda over ProgressLambda.SECONDARY, each with its own
 * key and false as the second argument.
 */
package app.compose.lambdas;

public abstract class LambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryLambda;

    static {
        primaryLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-87563573, false, ProgressLambda.PRIMARY);
        secondaryLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-965253664, false, ProgressLambda.SECONDARY);
    }
}
