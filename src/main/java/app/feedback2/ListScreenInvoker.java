/*
 * Stores the arguments of ClickableIconTextRow and replays that call later as a Function2 over a
 * Composer and an Integer.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.actions.Action;
import app.ui.components2.ComposeComponentsKt;

public final class ListScreenInvoker implements Function2 {
    public final String text;
    public final List items;
    public final Action action;
    public final Modifier modifier;
    public final TextStyle style;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public ListScreenInvoker(String str, List list, Action action, Modifier modifier, TextStyle textStyle2, float f, int i, int i2) {
        this.text = str;
        this.items = list;
        this.action = action;
        this.modifier = modifier;
        this.style = textStyle2;
        this.size = f;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of changedFlags is set before the flags are recomputed, so 2 goes in as 3;
        // defaultFlags passes through unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposeComponentsKt.ClickableIconTextRow(this.text, this.items, this.action, this.modifier, this.style, this.size, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
