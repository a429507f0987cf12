/*
 * Coroutine block that, when started in a scope, reads the current value of a Compose MutableState
 * and calls it as a no-argument function. It finishes in one step without suspending.
 */
package app.ui.state;

import kotlin.jvm.functions.Function2;

public final class StateCollectorJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public StateCollectorJob(androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy shares the same state, so it calls whatever function the state holds when it
        // runs, not when it was created.
        return new StateCollectorJob(this.state, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and is not used by the body.
        StateCollectorJob stateCollectorJob = (StateCollectorJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        stateCollectorJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        ((kotlin.jvm.functions.Function0) this.state.getValue()).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
