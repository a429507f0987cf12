/*
 * Replays one of three composable calls from a captured set of arguments, as a two-argument
 * function that receives a Composer and an Integer. The variant field picks the call: 0 renders
 * IndicatorsKt.SizedIndicator, 1 renders IndicatorsKt.StrokeIndicator, and any other value hands
 * the stored fields to CircularAvatarComponentKt.d. All fields are final and set once by a
 * constructor, so each invoke repeats the same call with the same values.
 */
package app.intercom.compose;

import core.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;

import kotlin.jvm.functions.Function2;

import indicators.IndicatorsKt;

public final class AvatarComposable implements Function2 {
    public final int variant;
    public final Object avatar;
    public final float size;
    public final long colorValue;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Always yields variant 1; the Modifier is stored in the avatar field and cast back to
     * Modifier in invoke.
     */
    public AvatarComposable(Modifier modifier, float size, long colorValue, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.avatar = modifier;
        this.size = size;
        this.colorValue = colorValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller chooses the variant; with 0 or 1, obj must be a Modifier, otherwise it must be an
     * Avatar, or the cast in invoke throws ClassCastException.
     */
    public AvatarComposable(Object obj, long colorValue, float size, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.avatar = obj;
        this.colorValue = colorValue;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is OR-ed into the stored mask before it is normalized; the Integer
                // argument is only cast, so a null or non-Integer value fails here.
                int changed = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                IndicatorsKt.SizedIndicator(this.size, changed, this.defaultFlags, this.colorValue, composer, (Modifier) this.avatar);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                IndicatorsKt.StrokeIndicator(this.size, changed2, this.defaultFlags, this.colorValue, composer2, (Modifier) this.avatar);
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                return CircularAvatarComponentKt.d((Avatar) this.avatar, this.colorValue, this.size, this.changedFlags, this.defaultFlags, composer3, intValue);
        }
    }
}
