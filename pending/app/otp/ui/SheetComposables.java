package app.otp.ui;

import composelambda.ComposableLambda;

/**
 * Reuses ToolbarContentSwitch: primaryContent wraps the text branch and secondaryContent wraps the
 * badge icon branch.
 */
public abstract class SheetComposables {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        ToolbarContentSwitch fallbackSwitch = ToolbarContentSwitch.fallbackContent;
        primaryContent = new ComposableLambda(771199531, fallbackSwitch, false);
        ToolbarContentSwitch badgeSwitch = ToolbarContentSwitch.badgeContent;
        secondaryContent = new ComposableLambda(-1238123832, badgeSwitch, false);
    }
}
