/*
 * Suspend lambda that, when run in a CoroutineScope, launches a ContentEffect on the owning
 * RateLimitEvent's content scope and finishes at once. create copies the owner and the showActions
 * flag into a new instance. invoke runs that instance once and always returns Unit.
 */
package app.actions;

import app.animation2.AnimationUtilsKt;

import app.base.Unit;

import app.compose.content.ContentEffect;
import app.compose.content.ContentState;

import app.continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import app.coroutine.impl.SuspendLambda;

import app.fonts.FontCreator;

import app.scope.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class SetupCoroutine extends SuspendLambda implements Function2 {
    public final RateLimitEvent this$0;
    /**
     * Passed unchanged into the ContentEffect built on each run.
     */
    public final boolean $showActions;

    public SetupCoroutine(RateLimitEvent rateLimitEvent, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = rateLimitEvent;
        this.$showActions = z;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupCoroutine(this.this$0, this.$showActions, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        SetupCoroutine setupCoroutine = (SetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; Unit is returned either way.
        setupCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(obj);
        ContentState contentState = this.this$0.content;
        ContentEffect contentEffect = new ContentEffect(contentState, this.$showActions, null);
        // The effect runs on contentState.scope, not in the scope this lambda was invoked with.
        FontCreator.launch(contentState.scope, null, contentEffect, 3);
        return Unit.INSTANCE;
    }
}
