/*
 * Holds two shared composable lambdas built once at class load: primaryContent wraps the text
 * branch (index 3) of ToolbarContentSwitch and secondaryContent its plain icon branch (index 2).
 */
package app.otp.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SheetComposables {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        ToolbarContentSwitch fallbackSwitch = ToolbarContentSwitch.fallbackContent;
        primaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(771199531, false, fallbackSwitch);
        ToolbarContentSwitch badgeSwitch = ToolbarContentSwitch.badgeContent;
        secondaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1238123832, false, badgeSwitch);
    }
}
