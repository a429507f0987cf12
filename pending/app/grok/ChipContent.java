/*
 * Holds every argument of one AnimationUtilsKt.modelCard call so the card can be drawn later
 * through the Function2 interface. invoke casts its first argument to Composer, ignores the
 * second, and passes the stored fields back in the same order the constructor received them.
 */
package app.grok;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.animation2.AnimationUtilsKt;
import conversation.ConversationRowData;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {

    public final String title;
    public final kf.a_2 onClick;
    public final Modifier modifier;
    public final Function2 trailing;
    public final ConversationRowData icon;
    public final String subtitle;
    public final String description;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Flags value captured once and reused unchanged on every invoke; its low bit is set before it
     * is passed on.
     */
    public final int changed;

    public ChipContent(String title, kf.a_2 onClick, Modifier modifier, ConversationRowData icon, String subtitle, String description, Function2 trailing, boolean selected, boolean enabled, int changed) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.subtitle = subtitle;
        this.description = description;
        this.trailing = trailing;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: a stored changed of 4 reaches e3.z.C as 4 | 1 = 5, while an odd value such as 5
        // stays 5.
        AnimationUtilsKt.modelCard(this.title, this.onClick, this.modifier, this.icon, this.subtitle, this.description, this.trailing, this.selected, this.enabled, composer, e3.z.C(this.changed | 1));
        return Ue.J_2.a;
    }
}
