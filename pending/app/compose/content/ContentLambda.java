/*
 * Stores the arguments of a ToggleRow call and replays them when invoked with a Composer, so the
 * same call can run again later with the stored enabled flag, click handler, content, modifier,
 * title and subtitle. Both branches of invoke do the same work, so the kind value given to the
 * constructor does not change the result.
 */
package app.compose.content;

import Ue.J_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.toggle.ToggleRowKt;

import app.dispatch4.z;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function1 onClick;
    public final kf.a_2 content;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int changed;
    public final int changedFlags;

    public ContentLambda(boolean enabled, Function1 onClick, kf.a_2 content, Modifier modifier, String title, String subtitle, int changed, int changedFlags, int i) {
        this.kind = i;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) param1;
                // Sets the lowest bit of the stored changed mask and passes it through z.C; the
                // result becomes ToggleRow's mask argument, while changedFlags is passed on as
                // stored.
                int t = z.C(this.changed | 1);
                ToggleRowKt.ToggleRow(this.enabled, this.onClick, this.content, this.modifier, this.title, this.subtitle, $composer, t, this.changedFlags);
                return J_2.a;
            }
            default: {
                Composer $composer = (Composer) param1;
                int t = z.C(this.changed | 1);
                ToggleRowKt.ToggleRow(this.enabled, this.onClick, this.content, this.modifier, this.title, this.subtitle, $composer, t, this.changedFlags);
                return J_2.a;
            }
        }
    }
}
