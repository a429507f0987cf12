/*
 * Replays an ItemRowsKt row with the captured modifier, state and click handler: ItemRow when kind
 * is 0 and ItemRowSelected for any other value.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.UnitValue;
import app.dispatch4.ComposeUtil;

import kotlin.jvm.functions.Function2;

public final class ToggleRowLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final RowState state;
    public final ClickHandler callback;
    public final int flags;

    /**
     * kind comes last, after flags; swapping the two would choose the wrong row and pass the wrong
     * flags.
     */
    public ToggleRowLambda(Modifier modifier, RowState state, ClickHandler callback, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (kind) {
            case 0:
                {
                    // Bit 0 forces the replayed row to run; both branches treat flags the same
                    // way.
                    int updated = ComposeUtil.updateChangedFlags(flags | 1);
                    ItemRowsKt.ItemRow(modifier, state, callback, composer, updated);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    int updated = ComposeUtil.updateChangedFlags(flags | 1);
                    ItemRowsKt.ItemRowSelected(modifier, state, callback, composer, updated);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
