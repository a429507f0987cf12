/*
 * Captures a copy event, an event callback, a modifier and a changed mask, so either of two chat
 * composables taking those arguments can be run from invoke. Id 0 calls scheduleItem and any other
 * id calls recurrenceSelector. Both branches unbox and drop the Integer, set bit 0 of the mask,
 * run it through ChangedFlags.updateChangedFlags and return UnitValue.INSTANCE.
 */
package R0;

import actions.CopyActionEvent;

import common.UnitValue;

import app.chat.ui2.ChatComponentsKt;

import runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldArgs implements Function2 {
    /**
     * Only 0 is tested; 1, negatives and every other value reach recurrenceSelector.
     */
    public final int $id;
    public final CopyActionEvent event;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changed;

    public ScaffoldArgs(CopyActionEvent copyActionEvent, Function1 function1, Modifier modifier, int $changed, int i) {
        this.$id = i;
        this.event = copyActionEvent;
        this.onEvent = function1;
        this.modifier = modifier;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // With changed = 4, this passes updateChangedFlags(5).
                int n = ChangedFlags.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onEvent;
                Modifier modifier = this.modifier;
                ChatComponentsKt.scheduleItem(this.event, function1, modifier, composer, n);
                return UnitValue.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int n = ChangedFlags.updateChangedFlags(this.changed | 1);
        Function1 function1 = this.onEvent;
        Modifier modifier = this.modifier;
        ChatComponentsKt.recurrenceSelector(this.event, function1, modifier, composer, n);
        return UnitValue.INSTANCE;
    }
}
