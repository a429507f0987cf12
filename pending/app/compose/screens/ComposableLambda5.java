/*
 * Serves three composable row functions from one class. Mode 0 replays ItemRowsKt.rowContent, mode
 * 1 replays rowHeader, and any other mode replays rowItem, each with the same captured state,
 * modifier, click handler, enabled flag and changed mask. The six-argument constructor takes the
 * mode explicitly. The five-argument one fixes it at 2 and so always selects the rowItem branch.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda5 implements Function2 {
    public final RowState state;
    public final Modifier modifier;
    public final ClickHandler content;
    public final boolean enabled;
    public final int changedBits;
    public final int mode;

    /**
     * Any mode other than 0 or 1 falls through to the rowItem branch, so 2 and 7 behave alike.
     */
    public ComposableLambda5(RowState rowState, Modifier modifier, ClickHandler handler, boolean z1, int i, int i2) {
        this.mode = i2;
        this.state = rowState;
        this.modifier = modifier;
        this.content = handler;
        this.enabled = z1;
        this.changedBits = i;
    }

    /**
     * Fills the same fields as the other constructor, but takes the modifier first and sets the
     * mode to 2.
     */
    public ComposableLambda5(Modifier modifier, RowState rowState, ClickHandler handler, boolean z1, int i) {
        this.mode = 2;
        this.modifier = modifier;
        this.state = rowState;
        this.content = handler;
        this.enabled = z1;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch sets bit 0 of the stored mask, so 4 becomes 5, before handing it to
                // the row function as its first argument.
                int i = ComposeUtil.updateChangedFlags(this.changedBits | 1);
                ClickHandler handler = this.content;
                boolean isEnabled = this.enabled;
                // The row functions take the mask first and the enabled flag last, with the
                // Composer between the handler and the modifier.
                ItemRowsKt.rowContent(i, this.state, handler, composer, this.modifier, isEnabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = ComposeUtil.updateChangedFlags(this.changedBits | 1);
                ClickHandler handler2 = this.content;
                boolean isEnabled2 = this.enabled;
                ItemRowsKt.rowHeader(i2, this.state, handler2, composer2, this.modifier, isEnabled2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = ComposeUtil.updateChangedFlags(this.changedBits | 1);
                Modifier modifier = this.modifier;
                ItemRowsKt.rowItem(i3, this.state, this.content, composer3, modifier, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
