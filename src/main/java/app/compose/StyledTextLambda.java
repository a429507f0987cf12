/*
 * Captures the arguments of AppUiHelpers.SimpleText and replays that call whenever it is invoked
 * with a Composer and an Integer, returning Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import app.ui.helpers.AppUiHelpers;

import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final long color;
    public final int changed;

    public StyledTextLambda(String text, Modifier modifier, TextStyle style, long color, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored mask before the Compose runtime's updateChangedFlags sees it,
        // so a changed of 0 goes in as 1.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppUiHelpers.SimpleText(this.text, this.modifier, this.style, this.color, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
