/*
 * Holds one composable lambda under a fixed key, created once, whose body is FunctionLambdaA's
 * first instance that draws the icon label.
 */
package app.ui.collapsing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsD {

    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-784494987, false, FunctionLambdaA.FIRST);
}
