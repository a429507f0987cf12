/*
 * Composable content that renders an OTP container around ToolbarComposables.secondaryContent, the
 * themed icon branch of ToolbarContentSwitch.
 */
package app.otp.ui;

import androidx.compose.runtime.Composer;
import app.dispatch4.ComposerImpl;
import otpviews.OtpComposables;
import kotlin.jvm.functions.Function2;
import composelambda.ComposableLambda;
import lang.Unit;

public final class OtpDefaultContent implements Function2 {
    public final int changedFlags;

    public OtpDefaultContent(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object changed) {
        Composer composer = (Composer) first;
        ComposerImpl composerImpl;
        // Same skip test as the other content lambdas: low two bits of changed equal 2 and a
        // skipping composer.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableLambda content = ToolbarComposables.secondaryContent;
            // changedFlags goes into the first argument, the slot other callers here fill with
            // kind.
            OtpComposables.renderOtpContainer(this.changedFlags, content, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
