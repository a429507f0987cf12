/*
 * Replays one of two composable calls with a stored content lambda, a Function1 and a changed
 * mask. The constructor overload fixes kind: the (Function1, content) order gives kind 0, which
 * calls SlotContent, and the (content, Function1) order gives kind 1, which takes the default
 * branch and calls AppTheme.
 */
package app.compose.lambdas;

import Ue.J_2;

import androidx.compose.runtime.Composer;

import app.ui.components2.ComposeUtilsKt;
import app.ui.slot.SlotContentKt;

import app.dispatch4.z;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final int kind;
    public final kf.a_2 content;
    public final Function1 function;
    public final int changed;

    public ContentSlotLambda(kf.a_2 content, Function1 first, int changed) {
        kind = 1;
        this.content = content;
        this.function = first;
        this.changed = changed;
    }

    public ContentSlotLambda(Function1 first, kf.a_2 content, int changed) {
        kind = 0;
        this.function = first;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        Composer $composer = (Composer) param1;

        switch (kind) {
            case 0:
                // In both branches the changed mask gets its lowest bit set and passes through z.C
                // before use; param2 is never read.
                int updated = z.C(changed | 1);
                Function1 first = this.function;
                SlotContentKt.SlotContent(updated, $composer, content, first);
                return J_2.a;
            default:
                Function1 function = this.function;
                int updatedChanged = z.C(changed | 1);
                ComposeUtilsKt.AppTheme(updatedChanged, $composer, this.content, function);
                return J_2.a;

        }
    }
}
