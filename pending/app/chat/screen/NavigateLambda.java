/*
 * Suspend lambda that triggers a Navigator update when it runs with an
 * EnterPasswordSubtaskSerializerRef. Each call to create makes a copy and stores the received
 * argument in input.
 */
package app.chat.screen;

import app.animation2.AnimationUtilsKt;

import app.coroutine.CoroutineIntrinsics;

import core.Unit;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

import errors.IllegalStateExceptionWrapper;

import kotlin.jvm.functions.Function2;

import nav.Navigator;

public final class NavigateLambda extends ContinuationImpl implements Function2 {
    public Object input;
    public final Navigator navigator;

    public NavigateLambda(Navigator navigator, Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigateLambda lambda = new NavigateLambda(this.navigator, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to EnterPasswordSubtaskSerializerRef, so a run started
        // here always takes the update branch.
        return ((NavigateLambda) create((EnterPasswordSubtaskSerializerRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any navigation happens.
        AnimationUtilsKt.throwIfFailure(obj);
        if (this.input instanceof EnterPasswordSubtaskSerializerRef) {
            Navigator.update(this.navigator);
            return Unit.INSTANCE;
        }
        // Reached only when input was set through create with an object of some other type.
        throw new IllegalStateExceptionWrapper();
    }
}
