/*
 * Replays one of two stored drawing calls when invoked with a Composer and an Integer, and the
 * constructor chosen fixes which call runs. Both calls receive width, elevation, the adjusted
 * changed mask, color, the composer and the modifier in the same order.
 */
package app.intercom.compose;

import core.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import progress.ProgressBarKt;
import app.dispatch4.ComposeUtil;

import kotlin.jvm.functions.Function2;

import indicators.IndicatorsKt;

public final class ProgressComposable implements Function2 {
    public final int variant;
    public final float width;
    public final long color;
    public final float elevation;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Putting color before elevation and modifier last selects variant 1, which draws
     * ProgressBarKt.ProgressBar.
     */
    public ProgressComposable(float width, long color, float elevation, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.width = width;
        this.color = color;
        this.elevation = elevation;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Putting the modifier second selects variant 0, which draws IndicatorsKt.ProgressIndicator;
     * the argument order alone decides the variant.
     */
    public ProgressComposable(float width, Modifier modifier, long color, float elevation, int changedFlags) {
        this.variant = 0;
        this.width = width;
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // In both branches, bit 0 is OR-ed into the stored mask before it is normalized.
                int changed = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                IndicatorsKt.ProgressIndicator(this.width, this.elevation, changed, this.color, composer, this.modifier);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                ProgressBarKt.ProgressBar(this.width, this.elevation, changed2, this.color, composer2, this.modifier);
                return UnitValue.INSTANCE;
        }
    }
}
