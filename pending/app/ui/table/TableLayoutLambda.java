/*
 * Composable lambda that replays one of two composable calls with captured arguments. Kind 0, from
 * the list constructor, calls TableComposables.Table with an index, rows, a flag, a callback, a
 * weight, a measure policy and a modifier. Kind 1, from the message constructor, calls
 * ChatComposables.ResponseItem with the message, flag, modifier, weight, callback and content. The
 * fields are shared across kinds, so their meaning and cast types depend on kind.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.ui3.ChatComposables;
import messages.AgentMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TableLayoutLambda implements Function2 {
    public final int kind;
    /**
     * Holds the row list for kind 0 or the agent message for kind 1.
     */
    public final Object data;
    public final Ue.e_2 callback;
    public final Object content;
    public final Modifier modifier;
    public final float weight;
    public final boolean flag;
    public final int index;
    /**
     * Kind 0 sets bit 0 of flags and passes it as the changed mask. Kind 1 does the same to index
     * and passes flags unchanged.
     */
    public final int flags;

    public TableLayoutLambda(AgentMessage agentMessage, boolean z, Modifier modifier, float f, kf.a_2 callback2, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.data = agentMessage;
        this.flag = z;
        this.modifier = modifier;
        this.weight = f;
        this.callback = callback2;
        this.content = function2;
        this.index = i;
        this.flags = i2;
    }

    public TableLayoutLambda(int i, List list, boolean z, Function1 function1, float f, TableMeasurePolicy tableMeasurePolicy, Modifier modifier, int i2) {
        this.kind = 0;
        this.index = i;
        this.data = list;
        this.flag = z;
        this.callback = function1;
        this.weight = f;
        this.content = tableMeasurePolicy;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The unboxed second argument is ignored; only the captured masks reach the
                // callee.
                TableComposables.Table(this.index, (List) this.data, this.flag, (Function1) this.callback, this.weight, (TableMeasurePolicy) this.content, this.modifier, composer, e3.z.C(this.flags | 1));
                return Ue.J_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChatComposables.ResponseItem((AgentMessage) this.data, this.flag, this.modifier, this.weight, (kf.a_2) this.callback, (Function2) this.content, composer2, e3.z.C(this.index | 1), this.flags);
                return Ue.J_2.a;
        }
    }
}
