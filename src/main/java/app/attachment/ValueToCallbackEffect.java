/*
 * Coroutine body that reads the current text of a TextFieldState held in one state and passes it,
 * as a String, to the Function1 held in another.
 */
package app.attachment;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ValueToCallbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $callback;
    public final MutableState $state;

    public ValueToCallbackEffect(MutableState $callback, MutableState $state, Continuation continuation) {
        super(2, continuation);
        this.$callback = $callback;
        this.$state = $state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy captures the same two state objects, so their values are read when the body
        // runs, not when it is created.
        return new ValueToCallbackEffect(this.$callback, this.$state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ValueToCallbackEffect effect = (ValueToCallbackEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly; it never suspends, so Unit is returned.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if $result holds a failure, before either state is read.
        ResultKt.throwOnFailure($result);
        ((Function1) this.$callback.getValue()).invoke(((androidx.compose.foundation.text.input.TextFieldState) this.$state.getValue()).getText().toString());
        return Unit.INSTANCE;
    }
}
