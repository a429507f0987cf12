/*
 * Runs a dismiss callback and updates a captured boolean state, with the order and the value fixed
 * by variant. Variants 0 to 4 behave identically: the callback runs first, then the state becomes
 * false.
 */
package app.attachment;


import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int variant;
    public final Function0 $onDismiss;
    public final MutableState $state;

    public DismissAction(Function0 $onDismiss, MutableState $state, int variant) {
        this.variant = variant;
        this.$onDismiss = $onDismiss;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    this.$onDismiss.invoke();
                    this.$state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.$onDismiss.invoke();
                    this.$state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.$onDismiss.invoke();
                    this.$state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.$onDismiss.invoke();
                    this.$state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.$onDismiss.invoke();
                    this.$state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Variant 5 reverses the order: the state is set to false before the callback
                    // runs, so a callback that reads the state already sees false.
                    this.$state.setValue(Boolean.FALSE);
                    this.$onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant outside 0 to 5 sets the state to true instead of false, then
                    // runs the callback.
                    Boolean shown = Boolean.TRUE;
                    this.$state.setValue(shown);
                    this.$onDismiss.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
