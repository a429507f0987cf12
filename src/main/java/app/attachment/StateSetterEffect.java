/*
 * Coroutine body that writes the captured boolean into the captured state once and finishes
 * without suspending.
 */
package app.attachment;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateSetterEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $visible;
    public final boolean $adjustSize;

    public StateSetterEffect(Continuation continuation, MutableState $visible, boolean $adjustSize) {
        // Arity 2 matches invoke's two arguments: a scope and a continuation.
        super(2, continuation);
        this.$visible = $visible;
        this.$adjustSize = $adjustSize;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StateSetterEffect(completion, this.$visible, this.$adjustSize);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh copy bound to the given continuation and runs its body directly; the
        // result of invokeSuspend is discarded and Unit is returned.
        StateSetterEffect effect = (StateSetterEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is touched.
        ResultKt.throwOnFailure($result);
        // Whatever the names suggest, $adjustSize is the value stored into $visible.
        Boolean adjustSize = this.$adjustSize;
        this.$visible.setValue(adjustSize);
        return Unit.INSTANCE;
    }
}
