/*
 * A coroutine body that sets a captured MutableFloatState to 1.0 in a single step and finishes
 * without suspending. create builds a fresh instance bound to the same state, and invoke runs that
 * instance at once.
 */
package app.ui.table;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import androidx.compose.runtime.MutableFloatState;

import kotlinx.coroutines.CoroutineScope;

public final class AlphaAnimationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState $view;

    public AlphaAnimationCoroutine(MutableFloatState view, Continuation continuation) {
        super(2, continuation);
        this.$view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlphaAnimationCoroutine(this.$view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlphaAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine is resumed with a failure, this line rethrows it before the state is
        // touched, so the value stays as it was.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutableFloatState) this.$view).setFloatValue(1.0f);
        return kotlin.Unit.INSTANCE;
    }
}
