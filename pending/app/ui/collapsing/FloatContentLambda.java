/*
 * Restart block that calls the spacer content helper again with the content callback, weight and
 * changed flags captured when it was created.
 */
package app.ui.collapsing;

import app.ui.helpers.AppUiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    public final Function0 content;
    public final float weight;
    public final int changed;

    public FloatContentLambda(float f, int i, Function0 function0) {
        this.content = function0;
        this.weight = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int the composer passes in is read but not used. The stored flags get bit 0 set
        // through changed | 1, and updateChangedFlags then prepares them for the restarted call.
        AppUiHelpers.ContentWithSpacer(this.content, this.weight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
