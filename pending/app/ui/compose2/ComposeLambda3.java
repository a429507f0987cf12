/*
 * Captures the arguments of one of three composable calls so Compose can replay it on
 * recomposition. Each constructor fixes kind and fills the named fields plus the generic first,
 * second and third slots. invoke casts these back and passes along the Composer it receives. Kind
 * 0 calls LabeledSection directly with changed | 1 passed through updateChangedFlags and returns
 * Unit. Kinds 1 and 2 give the raw masks and the boxed Integer to restart helpers and return their
 * result.
 */
package app.ui.compose2;

import app.stdlib.Function;
import app.stdlib.Unit;

import app.callback.Callback2;
import app.dispatch4.ComposeUtil;
import app.ui.sections.SectionComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback for several composables; kind selects which one is called again.
public final class ComposeLambda3 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    public final String label;
    public final boolean flag;
    /**
     * Typed as the shared Function supertype because kinds 0 and 1 store a Callback2 here and kind
     * 2 stores a Function1.
     */
    public final Function callback;
    public final int changed;
    public final int defaults;
    /**
     * Kind 0 stores a string here, kind 1 the message part, and kind 2 the first list.
     */
    public final Object first;

    /**
     * Kind 2: the three lists fill first, second and third in order, and the Function1 goes to
     * callback rather than to a slot.
     */
    public ComposeLambda3(Modifier modifier, List list, List list2, List list3, String str, boolean flag, Function1 function1, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.first = list;
        this.second = list2;
        this.third = list3;
        this.label = str;
        this.flag = flag;
        this.callback = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SectionComposables.LabeledSection(this.label, this.modifier, (String) this.first, this.flag, (Function2) this.second, (Function2) this.third, (Callback2) this.callback, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                int changedFlags = this.changed;
                // Passes changed unmodified, unlike kind 0; the restart helper receives it along
                // with the unboxed Integer.
                return FinAnswerRowKt.finAnswerRowRestart((Part) this.first, (GroupingPosition) this.second, this.modifier, this.label, (Function1) this.third, this.flag, (Callback2) this.callback, changedFlags, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch serves kind 2, the only other kind a constructor sets.
                return AttributeCollectorCardKt.attributeCollectorCardRestart(this.modifier, (List) this.first, (List) this.second, (List) this.third, this.label, this.flag, (Function1) this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComposeLambda3(String str, Modifier modifier, String str2, boolean flag, Function2 function2, Function2 function22, Callback2 callback2, int changed, int defaults) {
        this.kind = 0;
        this.label = str;
        this.modifier = modifier;
        this.first = str2;
        this.flag = flag;
        this.second = function2;
        this.third = function22;
        this.callback = callback2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1: the Function1 goes to third and the Callback2 to callback.
     */
    public ComposeLambda3(Part part, GroupingPosition groupingPosition, Modifier modifier, String str, Function1 function1, boolean flag, Callback2 callback2, int changed, int defaults) {
        this.kind = 1;
        this.first = part;
        this.second = groupingPosition;
        this.modifier = modifier;
        this.label = str;
        this.third = function1;
        this.flag = flag;
        this.callback = callback2;
        this.changed = changed;
        this.defaults = defaults;
    }
}
