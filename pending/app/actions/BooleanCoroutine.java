/*
 * Suspend lambda that resolves to the Boolean it was invoked with, completing in one step. invoke
 * unboxes the argument, create stores it in Z$0, and invokeSuspend returns it boxed again.
 */
package app.actions;

import app.animation2.AnimationUtilsKt;

import app.base.Unit;

import app.continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import app.coroutine.impl.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class BooleanCoroutine extends SuspendLambda implements Function2 {
    public boolean Z$0;

    public BooleanCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        BooleanCoroutine booleanCoroutine = new BooleanCoroutine(2, continuation);
        booleanCoroutine.Z$0 = ((Boolean) obj).booleanValue();
        return booleanCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        // Unboxing here makes a null argument fail before create is ever called.
        value.booleanValue();
        return ((BooleanCoroutine) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown instead of returning the flag.
        AnimationUtilsKt.throwIfFailure(obj);
        return Boolean.valueOf(this.Z$0);
    }
}
