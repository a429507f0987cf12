/*
 * One Function2 class with two captured call shapes chosen by variant. Variant 0 replays
 * TextCompat.ShowBadge with two strings, a FeatureGate, the modifier, an InstantValue, a
 * FontFamilyHolder and a long. Variant 1 replays PickerScreens.showPicker with the modifier, a
 * long, a Function1, PickerState, CalendarSource, ValueRange and DatePickerColors. The constructor
 * used fixes both variant and which types sit in the five Object slots, and invoke casts them back
 * in that same order. Each replay receives the saved change bits with bit 0 set, passed through
 * ComposeUtil.nextChangedFlags.
 */
package app.ui.widgets;

import Af.FeatureGate;

import I3.TextCompat;

import Ue.Unit;

import app.compose.screens.PickerScreens;
import app.compose.screens.PickerState;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ui.dropdown.CalendarSource;

import app.dispatch4.ComposeUtil;

import f4.FontFamilyHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qf.ValueRange;

import uf.InstantValue;

public final class DeferredComposable implements Function2 {
    /**
     * Set to 0 by the String-first constructor and to 1 by the Modifier-first one; invoke treats
     * any value other than 0 as the picker call.
     */
    public final int variant;
    public final Modifier modifier;
    public final long value;
    /**
     * The five slots hold different types per variant, so a slot whose content disagrees with
     * variant fails with ClassCastException inside invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int changed;

    public DeferredComposable(Modifier modifier, long value, Function1 function1, PickerState pickerState, CalendarSource calendarSource, ValueRange valueRange, DatePickerColors datePickerColors, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.value = value;
        this.firstArg = function1;
        this.secondArg = pickerState;
        this.thirdArg = calendarSource;
        this.fourthArg = valueRange;
        this.fifthArg = datePickerColors;
        this.changed = changed;
    }

    public DeferredComposable(String str, String str2, FeatureGate featureGate, Modifier modifier, InstantValue instantValue, FontFamilyHolder fontFamilyHolder, long value, int changed) {
        this.variant = 0;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = featureGate;
        this.modifier = modifier;
        this.fourthArg = instantValue;
        this.fifthArg = fontFamilyHolder;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int nextChangedFlags = ComposeUtil.nextChangedFlags(this.changed | 1);
                    FontFamilyHolder fontFamilyHolder = (FontFamilyHolder) this.fifthArg;
                    long value = this.value;
                    TextCompat.ShowBadge((String) this.firstArg, (String) this.secondArg, (FeatureGate) this.thirdArg, this.modifier, (InstantValue) this.fourthArg, fontFamilyHolder, value, composer, nextChangedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for variant 1; the casts here match the Modifier-first constructor's slot
            // order.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int nextChangedFlags = ComposeUtil.nextChangedFlags(this.changed | 1);
                    PickerScreens.showPicker(this.modifier, this.value, (Function1) this.firstArg, (PickerState) this.secondArg, (CalendarSource) this.thirdArg, (ValueRange) this.fourthArg, (DatePickerColors) this.fifthArg, composer, nextChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
