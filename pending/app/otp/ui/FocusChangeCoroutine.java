/*
 * Coroutine body that reacts to a focus change: it compares the previously stored focus with the
 * new one, may fire two callbacks, then records the new focus. create copies all six captured
 * values into a fresh instance, and invoke runs it straight away with a Unit result.
 */
package app.otp.ui;

import coroutines.CoroutineScope;
import lang.Unit;
import continuations.Continuation;
import app.coroutine.CoroutineIntrinsics;
import app.animation2.AnimationUtilsKt;
import app.dispatch4.MutableState;
import app.imagefeed2.ChatAction;
import app.imagefeed2.ItemEvent;
import coroutineimpl.ContinuationImpl;
import callbacks.Callback2;
import kotlin.jvm.functions.Function2;

public final class FocusChangeCoroutine extends ContinuationImpl implements Function2 {

    public final boolean focused;
    public final boolean wasFocused;
    public final ItemEvent layoutState;
    public final MutableState focusedState;
    public final MutableState onFocusGained;
    public final MutableState onFocusLost;

    public FocusChangeCoroutine(boolean focused, boolean wasFocused, ItemEvent layoutState,
                                MutableState focusedState, MutableState onFocusGained,
                                MutableState onFocusLost, Continuation completion) {
        super(2, completion);
        this.focused = focused;
        this.wasFocused = wasFocused;
        this.layoutState = layoutState;
        this.focusedState = focusedState;
        this.onFocusGained = onFocusGained;
        this.onFocusLost = onFocusLost;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Captured values are carried over as they stand; the scope argument is not kept.
        MutableState onFocusGained = this.onFocusGained;
        MutableState onFocusLost = this.onFocusLost;
        ItemEvent layoutState = this.layoutState;
        MutableState focusedState = this.focusedState;
        return new FocusChangeCoroutine(this.focused, this.wasFocused, layoutState, focusedState, onFocusGained, onFocusLost, completion);
    }

    @Override
    public final Object invoke(Object first, Object completion) {
        FocusChangeCoroutine coroutine = (FocusChangeCoroutine) create((CoroutineScope) first, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics coroutineSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(result);
        // The stored focus is read before it is overwritten below, so the check sees the previous
        // value.
        boolean storedFocus = (Boolean) this.focusedState.getValue();
        boolean newFocus = this.focused;
        // Callbacks fire only on a true-to-false change with wasFocused set and a ChatAction
        // layout state; e.g. stored true, focused false, wasFocused true, ChatAction: both run,
        // onFocusGained first.
        if (storedFocus && !newFocus && this.wasFocused && (this.layoutState instanceof ChatAction)) {
            ((Callback2) this.onFocusGained.getValue()).invoke();
            ((Callback2) this.onFocusLost.getValue()).invoke();
        }
        // Written whether or not the callbacks ran, so the next run compares against this value.
        this.focusedState.setValue(Boolean.valueOf(newFocus));
        return Unit.INSTANCE;
    }
}
