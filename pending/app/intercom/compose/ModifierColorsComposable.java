/*
 * Replays a stored IndicatorsKt.DualColorIndicator call with its modifier, two colors and changed
 * mask whenever it is invoked with a Composer and an Integer.
 */
package app.intercom.compose;

import core.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import kotlin.jvm.functions.Function2;

import indicators.IndicatorsKt;

public final class ModifierColorsComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final int changedFlags;

    public ModifierColorsComposable(Modifier modifier, long color, long contentColor, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is OR-ed into the stored mask before ComposeUtil.updateChangedFlags normalizes it;
        // the Integer argument is only cast and checked.
        int changed = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        IndicatorsKt.DualColorIndicator(this.modifier, this.color, this.contentColor, composer, changed);
        return UnitValue.INSTANCE;
    }
}
