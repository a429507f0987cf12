package app.otp.ui;

import composelambda.ComposableLambda;

/**
 * primaryContent wraps the title branch and secondaryContent wraps the icon branch. Both are
 * created once at class load.
 */
public abstract class ToolbarComposables {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        ToolbarContentSwitch titleSwitch = ToolbarContentSwitch.titleContent;
        primaryContent = new ComposableLambda(-1764866938, titleSwitch, false);
        ToolbarContentSwitch iconSwitch = ToolbarContentSwitch.iconContent;
        secondaryContent = new ComposableLambda(667446715, iconSwitch, false);
    }
}
