/*
 * Composable content that redraws a group of OTP fields. Invoking it checks that changed is an
 * Integer, adjusts the two stored change masks, and passes them, the composer and all eleven
 * captured values to renderOtpFields in one call.
 */
package app.otp.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.dispatch4.ComposeUtil;
import app.grok.imageedit.ImageTabConfig;
import app.imagefeed2.ItemEvent;
import prompt.ImageWithPrompt;
import otpstyle.OtpTextStyle;
import otpviews.OtpComposables;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import state.StateManager;
import lang.Unit;

public final class OtpFieldsContent implements Function2 {

    public final OtpTextStyle textStyle;
    public final ImageTabConfig state;
    /**
     * Stored and forwarded as given; this class neither reads nor copies the list.
     */
    public final List items;
    public final ItemEvent layoutState;
    public final StateManager scrollState;
    public final boolean enabled;
    public final ImageWithPrompt colors;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Modifier modifier;
    public final String label;
    public final int changedFlags;
    public final int changedFlags2;

    public OtpFieldsContent(
            OtpTextStyle textStyle,
            ImageTabConfig state,
            List items,
            ItemEvent layoutState,
            StateManager scrollState,
            boolean enabled,
            ImageWithPrompt colors,
            Function1 onValueChange,
            Function1 onFocus,
            Modifier modifier,
            String label,
            int changedFlags,
            int changedFlags2) {
        this.textStyle = textStyle;
        this.state = state;
        this.items = items;
        this.layoutState = layoutState;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.modifier = modifier;
        this.label = label;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // changed is cast to Integer, which throws on any other type, and is then ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        // Only the first mask gets bit 0 forced on, e.g. 0x10 becomes 0x11; the second is
        // forwarded without that bit.
        int updatedChangedFlags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        int updatedChangedFlags2 = ComposeUtil.updateChangedFlags(this.changedFlags2);

        OtpTextStyle textStyle = this.textStyle;
        Modifier modifier = this.modifier;
        String label = this.label;

        // Arguments are positional: onValueChange and onFocus are both Function1, so their order
        // must match renderOtpFields or the callbacks would be swapped without any compile error.
        OtpComposables.renderOtpFields(
                textStyle,
                this.state,
                this.items,
                this.layoutState,
                this.scrollState,
                this.enabled,
                this.colors,
                this.onValueChange,
                this.onFocus,
                modifier,
                label,
                composer,
                updatedChangedFlags,
                updatedChangedFlags2
        );

        return Unit.INSTANCE;
    }
}
