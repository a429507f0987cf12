/*
 * Captures the arguments of one FollowUpItem.Content call: a row's name, model mode, four state
 * flags, modifier, text style, width and click callback. When invoked through Function2 it draws
 * that row again, casting its first argument to Composer and ignoring the second.
 */
package app.grok;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.wire.model.ModelMode2;
import textstyle.TextStyle2;

public final class ModelRow implements Function2 {

    public final String name;
    public final ModelMode2 model;
    public final boolean selected;
    public final boolean enabled;
    public final boolean loading;
    public final boolean expanded;
    public final Modifier modifier;
    public final TextStyle2 colors;
    /**
     * A long passed straight through to FollowUpItem.Content; this class does not interpret it.
     */
    public final long width;
    public final kf.a_2 onClick;
    public final int changed;

    public ModelRow(String name, ModelMode2 model, boolean selected, boolean enabled, boolean loading, boolean expanded, Modifier modifier, TextStyle2 colors, long width, kf.a_2 onClick, int changed) {
        this.name = name;
        this.model = model;
        this.selected = selected;
        this.enabled = enabled;
        this.loading = loading;
        this.expanded = expanded;
        this.modifier = modifier;
        this.colors = colors;
        this.width = width;
        this.onClick = onClick;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed value has its low bit set before e3.z.C, so 8 becomes 9.
        FollowUpItem.Content(this.name, this.model, this.selected, this.enabled, this.loading, this.expanded, this.modifier, this.colors, this.width, this.onClick, composer, e3.z.C(this.changed | 1));
        return Ue.J_2.a;
    }
}
