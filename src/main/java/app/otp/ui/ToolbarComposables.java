/*
 * Holds two shared composable lambdas built once at class load: primaryContent wraps the button
 * branch (index 0) of ToolbarContentSwitch and secondaryContent its themed icon branch (index 1).
 */
package app.otp.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToolbarComposables {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        ToolbarContentSwitch titleSwitch = ToolbarContentSwitch.titleContent;
        primaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1764866938, false, titleSwitch);
        ToolbarContentSwitch iconSwitch = ToolbarContentSwitch.iconContent;
        secondaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(667446715, false, iconSwitch);
    }
}
