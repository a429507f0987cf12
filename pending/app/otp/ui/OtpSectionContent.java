/*
 * Composable content that renders an OTP section for a stored item state and enabled flag.
 */
package app.otp.ui;

import androidx.compose.runtime.Composer;
import app.dispatch4.ComposeUtil;
import app.imagefeed2.ItemEvent;
import otpviews.OtpComposables;
import kotlin.jvm.functions.Function2;
import lang.Unit;

public final class OtpSectionContent implements Function2 {

    public final int kind;
    public final ItemEvent state;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The constructor takes kind last, although the field is declared first.
     */
    public OtpSectionContent(ItemEvent state, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();

        // Kind 0 and every other kind take the same path, so kind does not change the output: bit
        // 0 of the stored mask is forced on, e.g. 2 becomes 3, and renderOtpSection is called.
        switch (this.kind) {
            case 0:
                int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                OtpComposables.renderOtpSection(this.state, this.enabled, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags1 = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                OtpComposables.renderOtpSection(this.state, this.enabled, composer, flags1);
                return Unit.INSTANCE;
        }
    }
}
