/*
 * Composable content that shows an icon of a given size inside an OTP container of the stored
 * kind.
 */
package app.otp.ui;

import androidx.compose.runtime.Composer;
import app.compose.screens.IconContent;
import app.dispatch4.ComposerImpl;
import otpviews.OtpComposables;
import kotlin.jvm.functions.Function2;
import composelambda.ComposableLambda;
import composelambda.ComposableLambdas;
import icons.ConversationRowData;
import lang.Unit;

public final class OtpStartContent implements Function2 {

    public final int kind;
    public final ConversationRowData icon;
    public final float size;

    public OtpStartContent(int kind, ConversationRowData icon, float size) {
        this.kind = kind;
        this.icon = icon;
        this.size = size;
    }

    @Override
    public final Object invoke(Object first, Object changed) {
        Composer composer = (Composer) first;
        ComposerImpl composerImpl;
        // Skips when changed has low bits 2 and the composer is skipping; otherwise the icon
        // lambda is built again on this pass.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The icon and size are wrapped in an IconContent and registered under a fixed key
            // with the current composer before being handed to renderOtpContainer.
            ComposableLambda thunk = ComposableLambdas.composableLambda(
                    -1078862530,
                    new IconContent(this.icon, this.size),
                    composer
            );
            OtpComposables.renderOtpContainer(this.kind, thunk, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
