/*
 * Stores the arguments of one of three composable calls in a shared set of generic fields and
 * replays that call when invoked with a Composer. Each constructor fixes classId and decides which
 * argument goes into first, second, third and lambda. invoke then casts those fields back to the
 * types that constructor stored. The three targets are modelItem, q1_2.j and
 * AppUiHelpers.BottomSheetContent, and the second invoke argument is not read.
 */
package app.grok;

import app.compose.screens.a6;
import app.compose.screens.f6_2;
import app.compose.screens.q1_2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.animation2.AnimationUtilsKt;
import kotlin.jvm.functions.Function2;
import app.wire.model.ModelMode2;
import app.ui.helpers.AppUiHelpers;

public final class ComposeInvoker implements Function2 {

    public final int classId;
    /**
     * Meaning depends on classId: a title string for 0, the text string for 1 and an a6 state for
     * 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final kf.a_2 callback;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Typed Ue.e_2 but holds a kf.a_2 callback for classIds 0 and 1 and an m3.d_2 trailing content
     * for 2, so each branch casts it back to what its constructor put there.
     */
    public final Ue.e_2 lambda;
    public final int changed;

    public ComposeInvoker(a6 state, m3.d_2 content, f6_2 params, Modifier modifier, kf.a_2 callback, boolean firstFlag, boolean secondFlag, boolean thirdFlag, m3.d_2 trailingContent, int changed) {
        this.classId = 2;
        this.first = state;
        this.second = content;
        this.third = params;
        this.modifier = modifier;
        this.callback = callback;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.lambda = trailingContent;
        this.changed = changed;
    }

    /**
     * For classId 1 the slots are reused differently: second holds the third callback and third
     * holds the DatePickerColors.
     */
    public ComposeInvoker(Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String text, kf.a_2 callback, kf.a_2 secondCallback, kf.a_2 thirdCallback, DatePickerColors datePickerColors, int changed) {
        this.classId = 1;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.first = text;
        this.callback = callback;
        this.lambda = secondCallback;
        this.second = thirdCallback;
        this.third = datePickerColors;
        this.changed = changed;
    }

    public ComposeInvoker(String title, String subtitle, ModelMode2 mode, boolean firstFlag, boolean secondFlag, kf.a_2 callback, Modifier modifier, kf.a_2 secondCallback, boolean thirdFlag, int changed) {
        this.classId = 0;
        this.first = title;
        this.second = subtitle;
        this.third = mode;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.modifier = modifier;
        this.lambda = secondCallback;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        switch (classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                i = e3.z.C(this.changed | 1);
                AnimationUtilsKt.modelItem((String) this.first, (String) this.second, (ModelMode2) this.third, this.firstFlag, this.secondFlag, this.callback, this.modifier, (kf.a_2) this.lambda, this.thirdFlag, composer, i);
                return Ue.J_2.a;
            case 1:
                i = e3.z.C(this.changed | 1);
                // Here the Composer is cast inline in the argument list; the three callbacks are
                // read back from callback, lambda and second, in the order the constructor took
                // them.
                q1_2.j(this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (String) this.first, this.callback, (kf.a_2) this.lambda, (kf.a_2) this.second, (DatePickerColors) this.third, (Composer) composerArg, i);
                return Ue.J_2.a;
            // Covers classId 2, the only id the first constructor sets.
            default:
                Composer composer2 = (Composer) composerArg;
                i = e3.z.C(this.changed | 1);
                m3.d_2 content = (m3.d_2) this.second;
                m3.d_2 trailingContent = (m3.d_2) this.lambda;
                AppUiHelpers.BottomSheetContent((a6) this.first, content, (f6_2) this.third, this.modifier, this.callback, this.firstFlag, this.secondFlag, this.thirdFlag, trailingContent, composer2, i);
                return Ue.J_2.a;
        }
    }
}
