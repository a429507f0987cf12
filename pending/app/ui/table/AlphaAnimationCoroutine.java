package app.ui.table;

import core.Continuation;

import coroutines.ContinuationImpl;

import app.coroutine.CoroutineIntrinsics;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import app.animation2.AnimationUtilsKt;

import runtime.FloatStateImpl;
import runtime.View;

import scopes.CoroutineScope;

/**
 * Coroutine body that sets the view's float state to 1.0 once and completes without suspending.
 */
public final class AlphaAnimationCoroutine extends ContinuationImpl implements Function2 {
    public final View $view;

    public AlphaAnimationCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.$view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlphaAnimationCoroutine(this.$view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so calls do not share state.
        return ((AlphaAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.checkResult(obj);
        ((FloatStateImpl) this.$view).setValue(1.0f);
        return Unit.INSTANCE;
    }
}
