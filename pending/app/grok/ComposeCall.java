/*
 * Holds an action, a Modifier and a changed-flags value for one of three composable calls and
 * replays it through Function2 with a Composer. classId 0 draws premiumUpsell, 1 calls
 * BaseEvent.show with a null first argument, and any other value draws
 * AppUiHelpers.ActionDropdown. The second invoke argument is never read.
 */
package app.grok;

import app.animation2.AnimationUtilsKt;
import clicks.ClickSource;
import live.data.merge.BaseEvent;
import app.ui.helpers.AppUiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCall implements Function2 {

    public final int classId;
    public final Function1 action;
    public final Modifier modifier;
    public final int changed;

    /**
     * Always selects the BaseEvent.show branch, whatever ClickSource is passed.
     */
    public ComposeCall(ClickSource clickSource, Function1 action, Modifier modifier, int changed) {
        this.classId = 1;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    public ComposeCall(Function1 action, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Every branch sets the low bit of changed before e3.z.C; for example 2 becomes 3.
                i = e3.z.C(this.changed | 1);
                AnimationUtilsKt.premiumUpsell(i, composer, this.modifier, this.action);
                return Ue.J_2.a;
            case 1:
                Composer composer2 = (Composer) composerArg;
                i = e3.z.C(this.changed | 1);
                BaseEvent.show(null, this.action, this.modifier, composer2, i);
                return Ue.J_2.a;
            default:
                Composer composer3 = (Composer) composerArg;
                i = e3.z.C(this.changed | 1);
                // Reached for classId 2 or for any id other than 0 and 1.
                AppUiHelpers.ActionDropdown(i, composer3, this.modifier, this.action);
                return Ue.J_2.a;
        }
    }
}
