/*
 * Captures every argument of ItemEvent.AnnotatedText, including the StyledText and the style Map,
 * so the call can be replayed later with only a composer. invoke forwards the stored values in
 * constructor order.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import app.dispatch4.ComposeUtil;

import text.StyledText;

public final class ThemeWrapperLambdaWithMap implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final Function1 $content;
    public final int $count;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Map $style;
    public final StyledText $text;
    public final EmptyInstance $this_HorizontalGrid;

    /**
     * Constructor order differs from field order: the int flag i2 comes before the map, and the
     * last two ints become $$changed1 and $$changed2.
     */
    public ThemeWrapperLambdaWithMap(EmptyInstance emptyInstance, StyledText styledText, Modifier modifier, Function1 function1, int i, boolean enabled, int i2, Map map, int i3, int i4) {
        this.$this_HorizontalGrid = emptyInstance;
        this.$text = styledText;
        this.$modifier = modifier;
        this.$content = function1;
        this.$count = i;
        this.$enabled = enabled;
        this.$$changed = i2;
        this.$style = map;
        this.$$changed1 = i3;
        this.$$changed2 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed1 gets bit 0 set and passes through ComposeUtil.updateChanged; $$changed2
        // is forwarded unchanged after it.
        ItemEvent.AnnotatedText(this.$this_HorizontalGrid, this.$text, this.$modifier, this.$content, this.$count, this.$enabled, this.$$changed, this.$style, composer, ComposeUtil.updateChanged(this.$$changed1 | 1), this.$$changed2);
        return Unit.INSTANCE;
    }
}
