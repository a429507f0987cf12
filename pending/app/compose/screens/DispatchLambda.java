/*
 * Stores up to three objects and three ints and, when invoked, forwards them to one of three calls
 * chosen by kind, which each constructor fixes. Kind 0 replays ItemRowsKt.ItemRowWithCallback with
 * forced flags and returns UnitValue. Kinds 1 and 2 pass the stored values, the composer and the
 * second invoke argument as an int to HelpCenterTopBarKt.b or TicketsScreenKt.d, and return
 * whatever they return. The untyped fields hold different types per kind, so each branch's casts
 * rely on the matching constructor.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.callbacks.Callback2;
import app.core.UnitValue;
import app.dispatch4.ComposeUtil;

import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.common.StringProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * The constructors set 0, 1 or 2; any value other than 0 or 1 takes the last branch.
     */
    public final int kind;
    public final Object primary;
    public final int index;
    public final Object secondary;
    public final int changedBits;
    /**
     * Holds a StringProvider (kind 1), a ClickHandler (kind 0) or a Function1 (kind 2).
     */
    public final Object provider;
    public final int defaultBits;

    public DispatchLambda(Callback2 primary, Callback2 secondary, int index, StringProvider provider, int changedBits,
            int defaultBits) {
        kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
        this.provider = provider;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Here changedBits stores an ordinary argument of ItemRowWithCallback, and defaultBits stores
     * the caller's changed flags.
     */
    public DispatchLambda(Modifier modifier, int index, RowState state, int changedBits, ClickHandler handler,
            int defaultBits) {
        kind = 0;
        primary = modifier;
        this.index = index;
        secondary = state;
        this.changedBits = changedBits;
        provider = handler;
        this.defaultBits = defaultBits;
    }

    public DispatchLambda(TicketsScreenUiState state, Callback2 callback, Function1 onClick, int index,
            int changedBits, int defaultBits) {
        kind = 2;
        primary = state;
        secondary = callback;
        provider = onClick;
        this.index = index;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // For kind 0, defaultBits carries the changed flags, so the force bit is set
                    // on it rather than on changedBits.
                    int updated = ComposeUtil.updateChangedFlags(defaultBits | 1);
                    ItemRowsKt.ItemRowWithCallback((Modifier) primary, index, (RowState) secondary, changedBits,
                            (ClickHandler) provider, composer, updated);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    // The second argument must be an Integer; a null or another type fails the
                    // unboxing or cast.
                    int intValue = (Integer) o1;
                    return HelpCenterTopBarKt.b((Callback2) primary, (Callback2) secondary, index,
                            (StringProvider) provider, changedBits, defaultBits, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return TicketsScreenKt.d((TicketsScreenUiState) primary, (Callback2) secondary,
                            (Function1) provider, index, changedBits, defaultBits, composer, intValue);
                }
        }
    }
}
