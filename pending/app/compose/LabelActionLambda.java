/*
 * Holds a label, a click callback, a Modifier and a changed mask, and when invoked renders either
 * ShowTimestampAndActions or ChatUtils.ActionButton with them. Which of the two depends only on
 * the constructor that built the instance.
 */
package app.compose;

import app.chat4.ChatUtils;
import app.core.EmptyResult;
import app.dispatch4.ComposeUtil;
import app.functions.Callback2;
import app.overlay.TaskScheduleKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class LabelActionLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int changed;
    public final Callback2 onClick;
    public final int variant;

    /**
     * The parameter order label, callback, Modifier selects variant 0.
     */
    public LabelActionLambda(String label, Callback2 onClick, Modifier modifier, int argsMask) {
        this.variant = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = argsMask;
    }

    /**
     * Putting the Modifier first selects variant 1, which runs the default branch.
     */
    public LabelActionLambda(Modifier modifier, String label, Callback2 onClick, int argsMask) {
        this.variant = 1;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = argsMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // The Composer cast and the unboxing of p2 come before the switch, so both branches get
        // the same checks.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is set first, so an argsMask of 2 enters updateChangedFlags as 3.
                int updateChangedFlags = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Both callees take the flags and Composer ahead of the Modifier, label and
                // callback.
                TaskScheduleKt.ShowTimestampAndActions(
                        updateChangedFlags, composer, this.modifier, this.label, this.onClick);
                return EmptyResult.INSTANCE;
            }
            default: {
                int updateChangedFlags = ComposeUtil.updateChangedFlags(this.changed | 1);
                ChatUtils.ActionButton(
                        updateChangedFlags, composer, this.modifier, this.label, this.onClick);
                return EmptyResult.INSTANCE;
            }
        }
    }
}
