/*
 * Suspend lambda that takes a Bitmap and resolves to whether it is non-null, finishing without
 * suspending. invoke builds a fresh instance through create, which stores the bitmap, then runs
 * invokeSuspend once on it.
 */
package app.actions;

import android.graphics.Bitmap;

import app.animation2.AnimationUtilsKt;

import app.base.Unit;

import app.continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import app.coroutine.impl.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class BitmapNotNullCoroutine extends SuspendLambda implements Function2 {
    /**
     * Bitmap captured by create; only invokeSuspend reads it.
     */
    public Object L$0;

    public BitmapNotNullCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        BitmapNotNullCoroutine bitmapNotNullCoroutine = new BitmapNotNullCoroutine(2, continuation);
        bitmapNotNullCoroutine.L$0 = obj;
        return bitmapNotNullCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapNotNullCoroutine) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the bitmap is checked.
        AnimationUtilsKt.throwIfFailure(obj);
        if (((Bitmap) this.L$0) != null) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }
}
