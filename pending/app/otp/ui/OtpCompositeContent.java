/*
 * Composable content that wraps a section lambda in an OTP container. On each invocation it either
 * skips, or builds a SectionContent from its stored style, callbacks and enabled flag, registers
 * it as a composable lambda under a fixed key, and hands it to renderOtpContainer together with
 * its kind.
 */
package app.otp.ui;

import androidx.compose.runtime.Composer;
import app.dispatch4.ComposerImpl;
import app.compose.SectionContent;
import otpstyle.OtpTextStyle;
import otpviews.OtpComposables;
import callbacks.Callback2;
import kotlin.jvm.functions.Function2;
import composelambda.ComposableLambda;
import composelambda.ComposableLambdas;
import lang.Unit;

public final class OtpCompositeContent implements Function2 {

    public final int kind;
    public final OtpTextStyle textStyle;
    public final Callback2 content;
    public final boolean enabled;
    public final Callback2 onStart;
    public final Callback2 onEnd;

    public OtpCompositeContent(int kind, OtpTextStyle textStyle, Callback2 content, boolean enabled,
                               Callback2 onStart, Callback2 onEnd) {
        this.kind = kind;
        this.textStyle = textStyle;
        this.content = content;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skips only when the low two bits of changed equal 2 and the composer is skipping; e.g.
        // changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and always renders.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            OtpTextStyle textStyle = this.textStyle;
            Callback2 onStart = this.onStart;
            Callback2 onEnd = this.onEnd;
            Callback2 content = this.content;
            boolean enabled = this.enabled;
            // Arguments go to SectionContent positionally as content, onStart, onEnd, enabled,
            // which differs from the field order here, so reordering must be done on both sides.
            ComposableLambda lambda = ComposableLambdas.composableLambda(
                    1344821012,
                    new SectionContent(
                            3,
                            textStyle,
                            content,
                            onStart,
                            onEnd,
                            enabled
                    ),
                    composer
            );
            OtpComposables.renderOtpContainer(this.kind, lambda, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
