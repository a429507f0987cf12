/*
 * Packs a Modifier, a String and two ints into a (composer, flags) lambda so that a row composable
 * can be re-invoked later, with $KIND choosing among five renderers. Kind 0 renders a caption and
 * returns Unit. Kinds 1 to 4 pass the values straight to other component classes and return their
 * results.
 */
package app.chat.ui;

import app.core.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;
import app.grok.ui.GrokComposablesKt;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import kotlin.jvm.functions.Function2;

public final class RowContentLambda implements Function2 {
    public final int $KIND;
    public final Modifier $data;
    public final int $params;
    public final int $result;
    public final String $state;

    /**
     * The two constructors take the Modifier and the String in opposite orders but fill the same
     * fields, so the same values give the same object either way.
     */
    public RowContentLambda(Modifier modifier, String str, int i, int i2, int i3) {
        this.$KIND = i3;
        this.$data = modifier;
        this.$state = str;
        this.$params = i;
        this.$result = i2;
    }

    public RowContentLambda(String str, Modifier modifier, int i, int i2, int i3) {
        this.$KIND = i3;
        this.$state = str;
        this.$data = modifier;
        this.$params = i;
        this.$result = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$KIND) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // obj2 is only checked for null through getClass. $params gets its low bit set and
                // is recomputed as flags, while $result is passed as a separate trailing int.
                GrokComposablesKt.Caption((Modifier) this.$data, (String) this.$state, composer, ComposeUtil.updateChangedFlags(this.$params | 1), this.$result);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 4 pass $params and $result untouched, plus obj2 unboxed as an int,
                // and leave any flag handling to the callee.
                return HeaderMenuItemRowKt.c((Modifier) this.$data, (String) this.$state, this.$params, this.$result, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DayDividerKt.b((Modifier) this.$data, (String) this.$state, this.$params, this.$result, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SpecialNoticeKt.b((Modifier) this.$data, (String) this.$state, this.$params, this.$result, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TeamIntroKt.a((Modifier) this.$data, (String) this.$state, this.$params, this.$result, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
