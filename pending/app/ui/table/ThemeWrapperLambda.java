/*
 * Captures every argument of ItemEvent.PlainText so the call can be replayed later with only a
 * composer, forwarding the stored values in constructor order.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import app.dispatch4.ComposeUtil;

public final class ThemeWrapperLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Function1 $content;
    public final int $count;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final String $text;
    public final EmptyInstance $this_VerticalGrid;

    public ThemeWrapperLambda(EmptyInstance emptyInstance, String str, Modifier modifier, Function1 function1, int i, boolean enabled, int i2, int i3) {
        this.$this_VerticalGrid = emptyInstance;
        this.$text = str;
        this.$modifier = modifier;
        this.$content = function1;
        this.$count = i;
        this.$enabled = enabled;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed travels as an ordinary argument, while $$changed1 goes through
        // ComposeUtil.updateChanged with bit 0 set; for $$changed1 = 6 that is updateChanged(7).
        // The int passed to invoke is cast and then ignored.
        ItemEvent.PlainText(this.$this_VerticalGrid, this.$text, this.$modifier, this.$content, this.$count, this.$enabled, this.$$changed, composer, ComposeUtil.updateChanged(this.$$changed1 | 1));
        return Unit.INSTANCE;
    }
}
