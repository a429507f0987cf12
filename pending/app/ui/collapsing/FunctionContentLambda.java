/*
 * Restart block shared by three composables that each take one callback. The index picks the
 * layout-changed helper for 0, the model section for 1, and the model fallback for any other
 * value. Each call receives the callback and the stored flags with bit 0 forced on.
 */
package app.ui.collapsing;

import app.models.ModelSectionHelpers;

import app.ui.helpers.AppUiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionContentLambda implements Function2 {
    public final int index;
    public final Function1 onAction;
    public final int changed;

    public FunctionContentLambda(Function1 function1, int i, int i2) {
        this.index = i2;
        this.onAction = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constructor takes the flags before the index. For example, new
        // FunctionContentLambda(cb, flags, 1) renders the model section, and an index of 5 or -1
        // falls to the fallback.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUiHelpers.OnLayoutChanged(this.onAction, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModelSectionHelpers.renderModelSection(this.onAction, composer, iUpdateChangedFlags2);
                break;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModelSectionHelpers.renderModelFallback(this.onAction, composer, iUpdateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
