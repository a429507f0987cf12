/*
 * Compose restart callback holding the nine values needed to redraw a playback overlay. Each
 * invoke repeats one renderPlaybackOverlay call with the captured values. It uses the Composer
 * from the first argument and the captured flags with the lowest bit set, passed through
 * updateChangedFlags.
 */
package app.mediaheader;

import base.Unit;

import app.dispatch4.ComposeUtil;
import app.imageedit.NestedSerializerExt11;
import app.util3.AppHelpersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import personalization.PersonalizationConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.ToggleCallback;

public final class ToggleButtonLambda implements Function2 {
    public final boolean $isCompleted;
    public final boolean $isHovered;
    public final NestedSerializerExt11 $textStyle;
    public final PersonalizationConfig $shape;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final boolean $isEnabled;
    public final int $$changed;
    public final ToggleCallback $onToggle;

    /**
     * Order is isEnabled, isHovered, isCompleted, style, shape, toggle callback, click callback,
     * modifier, flags; swapping the three booleans still compiles but changes the overlay.
     */
    public ToggleButtonLambda(boolean isEnabled, boolean isHovered, boolean isCompleted,
            NestedSerializerExt11 textStyle, PersonalizationConfig shape, ToggleCallback onToggle,
            Function1 onClick, Modifier modifier, int changed) {
        $isEnabled = isEnabled;
        $isHovered = isHovered;
        $isCompleted = isCompleted;
        $textStyle = textStyle;
        $shape = shape;
        $onToggle = onToggle;
        $onClick = onClick;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int c = ComposeUtil.updateChangedFlags($$changed | 1);
        // Argument order matches the constructor's, with the composer and adjusted flags appended.
        AppHelpersKt.renderPlaybackOverlay(
                $isEnabled, $isHovered, $isCompleted, $textStyle,
                $shape, $onToggle, $onClick, $modifier,
                composer, c);
        return Unit.INSTANCE;
    }
}
