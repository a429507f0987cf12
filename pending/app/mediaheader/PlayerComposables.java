/*
 * Holds one shared ComposableLambda wrapping DisplayModeContent.INSTANCE, created once.
 */
package app.mediaheader;

import composition.ComposableLambda;

public abstract class PlayerComposables {

    public static final ComposableLambda playerContent = new ComposableLambda(1882228914, DisplayModeContent.INSTANCE, false);
}
