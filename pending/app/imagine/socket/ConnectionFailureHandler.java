/*
 * Suspend lambda that reports a failed connection. It puts a ConnectionError, built from the
 * captured exception's message, into the owning EventBus's conflatedState. invoke uses create to
 * make a fresh copy bound to the given scope and continuation, then runs that copy's body once
 * with Unit. It has no suspension point, so the state is updated before invoke returns.
 */
package app.imagine.socket;

import core.Unit;

import coroutines.Continuation;

import errors.ConnectionError;

import flow2.StateFlowImpl;

import app.animation2.AnimationUtilsKt;

import scopes.CoroutineScope;

public final class ConnectionFailureHandler extends continuations.SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final EventBus owner;

    public final Exception error;

    public ConnectionFailureHandler(EventBus eventBus, Exception error, Continuation continuation) {
        super(2, continuation);
        this.owner = eventBus;
        this.error = error;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        ConnectionFailureHandler handler = new ConnectionFailureHandler(this.owner, this.error, continuation);
        return handler;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        ConnectionFailureHandler handler = (ConnectionFailureHandler) this.create((CoroutineScope) result, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The copy's return value is dropped, and invoke returns Unit in every case.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the state is touched.
        AnimationUtilsKt.throwIfFailure(result);
        StateFlowImpl state = this.owner.conflatedState;
        String message = this.error.getMessage();
        ConnectionError connectionError =
            new ConnectionError("Connection failed: ".concat(message == null ? "Unknown error" : message));
        state.updateState(null, connectionError);

        return Unit.INSTANCE;
    }
}
