/*
 * Coroutine body that saves a StateManager once each time it runs; create copies the manager into
 * a fresh instance for each launch, and invoke chains create with invokeSuspend.
 */
package app.otp.ui;

import coroutines.CoroutineScope;
import lang.Unit;
import continuations.Continuation;
import app.coroutine.CoroutineIntrinsics;
import app.animation2.AnimationUtilsKt;
import coroutineimpl.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import state.StateManager;

public final class AutoSaveCoroutine extends ContinuationImpl implements Function2 {

    public final StateManager manager;

    public AutoSaveCoroutine(StateManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored; only the manager and the new completion carry over.
        return new AutoSaveCoroutine(this.manager, completion);
    }

    @Override
    public final Object invoke(Object first, Object completion) {
        AutoSaveCoroutine autoSave = (AutoSaveCoroutine) create((CoroutineScope) first, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, so callers always get Unit back.
        autoSave.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics coroutineSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(result);
        // Runs only after throwIfFailure has passed, so a failed resume result never reaches the
        // save.
        StateManager.save(this.manager);
        return Unit.INSTANCE;
    }
}
