/*
 * Holds one shared composable lambda that wraps the animated title content, created once when the
 * class loads.
 */
package app.ui.collapsing;

import m3.ComposableLambda;

public abstract class ComposableSingletonsB {

    public static final ComposableLambda lambda = new ComposableLambda(1849016205, AnimatedTitleContent.INSTANCE, false);
}
