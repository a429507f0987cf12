/*
 * Suspend lambda that writes a captured boolean into a HeaderState's flagState. invoke builds a
 * fresh copy bound to the given continuation through create and runs it at once. The body has no
 * suspension point, so it finishes in one step and returns Unit.
 */
package app.actions3;

import concurrency.CoroutineScope;

import app.animation2.AnimationUtilsKt;

import collapsingheader.HeaderState;

import app.coroutine.CoroutineIntrinsics;

import core.Unit;

import coroutines.ContinuationImpl;

import continuations.Continuation;

import kotlin.jvm.functions.Function2;

public final class UpdateFlagSuspendLambda extends ContinuationImpl implements Function2 {

    public final HeaderState headerState;
    public final boolean flag;

    public UpdateFlagSuspendLambda(HeaderState headerState, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.headerState = headerState;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFlagSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateFlagSuspendLambda(this.headerState, this.flag, continuation);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the state is touched.
        AnimationUtilsKt.throwOnFailure(obj);
        this.headerState.flagState.setValue(this.flag);
        return Unit.INSTANCE;
    }
}
