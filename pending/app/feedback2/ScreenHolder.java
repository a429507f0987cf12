/*
 * Exposes one shared ComposableBlock, built once at class load around AnimatedOverlay.INSTANCE.
 */
package app.feedback2;

import app.composition.ComposableBlock;

public abstract class ScreenHolder {
    public static final ComposableBlock content = new ComposableBlock(956787834, AnimatedOverlay.INSTANCE, false);
}
