/*
 * Builds two shared composable lambdas once at class load: defaultContent around
 * OtpContentSwitch.secondContent and focusedContent around firstContent, each under its own fixed
 * key.
 */
package app.otp;

import composelambda.ComposableLambda;

public abstract class OtpTextComposables {
    public static final ComposableLambda defaultContent;
    public static final ComposableLambda focusedContent;

    static {
        OtpContentSwitch secondSwitch = OtpContentSwitch.secondContent;
        defaultContent = new ComposableLambda(472471135, secondSwitch, false);
        OtpContentSwitch firstSwitch = OtpContentSwitch.firstContent;
        focusedContent = new ComposableLambda(1712742728, firstSwitch, false);
    }
}
