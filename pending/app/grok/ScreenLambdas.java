/*
 * Wraps each ScreenComposables singleton in a ComposableLambda under its own fixed integer key, so
 * the four bodies can be passed wherever a composable lambda is expected.
 */
package app.grok;

import composelambdas.ComposableLambda;

public abstract class ScreenLambdas {
    public static final ComposableLambda ICON_BUTTON_LAMBDA = new ComposableLambda(1284493078, ScreenComposables.ICON_BUTTON, false);
    public static final ComposableLambda ICON_LABEL_LAMBDA = new ComposableLambda(119475042, ScreenComposables.ICON_LABEL, false);
    public static final ComposableLambda SUBTITLE_LAMBDA = new ComposableLambda(-607457954, ScreenComposables.SUBTITLE, false);
    public static final ComposableLambda TITLE_LAMBDA = new ComposableLambda(-1513414126, ScreenComposables.TITLE, false);
}
