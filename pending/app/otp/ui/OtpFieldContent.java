/*
 * Composable content that redraws one OTP text field from a fixed set of captured arguments.
 * Invoking it forwards every captured value to renderOtpField in one positional call, together
 * with the composer and two adjusted change masks; the incoming changed value is not used beyond
 * its type check.
 */
package app.otp.ui;

import app.dispatch4.ComposeUtil;
import app.imagefeed2.ItemEvent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import otpstyle.OtpTextStyle;
import otpviews.OtpComposables;
import callbacks.Callback2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import state.StateManager;
import lang.Unit;

public final class OtpFieldContent implements Function2 {

    public final String text;
    public final OtpTextStyle textStyle;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Callback2 onFocus;
    public final StateManager keyboardState;
    public final ItemEvent layoutState;
    public final boolean readOnly;
    public final Callback2 leadingContent;
    public final Callback2 trailingContent;
    public final Callback2 supportingContent;
    public final Callback2 placeholderContent;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * Change mask for the first parameter group; bit 0 is forced on before use.
     */
    public final int changedFlags;
    /**
     * Second change mask, passed through updateChangedFlags without extra bits.
     */
    public final int changedFlags2;

    public OtpFieldContent(String text, OtpTextStyle textStyle, boolean enabled,
                           Function1 onValueChange, Callback2 onFocus,
                           StateManager keyboardState, ItemEvent layoutState, boolean readOnly,
                           Callback2 leadingContent, Callback2 trailingContent,
                           Callback2 supportingContent, Callback2 placeholderContent,
                           Function1 onClick, Modifier modifier,
                           int changedFlags, int changedFlags2) {
        this.text = text;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.keyboardState = keyboardState;
        this.layoutState = layoutState;
        this.readOnly = readOnly;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.placeholderContent = placeholderContent;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument must be an Integer, or the cast on the next line throws; its value
        // is otherwise unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        // OR with 1 sets the low bit, e.g. changedFlags 6 becomes 7 before updateChangedFlags sees
        // it.
        int changedFlags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        int changedFlags2 = ComposeUtil.updateChangedFlags(this.changedFlags2);

        // All fourteen captured values are passed positionally, so their order must match
        // renderOtpField's parameters exactly; the four content slots are all Callback2, so
        // swapping two of them would still compile.
        OtpComposables.renderOtpField(
                this.text,
                this.textStyle,
                this.enabled,
                this.onValueChange,
                this.onFocus,
                this.keyboardState,
                this.layoutState,
                this.readOnly,
                this.leadingContent,
                this.trailingContent,
                this.supportingContent,
                this.placeholderContent,
                this.onClick,
                this.modifier,
                composer,
                changedFlags,
                changedFlags2
        );

        return Unit.INSTANCE;
    }
}
