/*
 * Resume object for EventBus.awaitFirstResult. It keeps the owner, the last result and a label.
 * When resumed, it calls awaitFirstResult again with a null first argument and itself as the
 * continuation.
 */
package app.imagine.socket;

import continuations.ContinuationImpl;

import core.ResultWrapper;

import app.coroutine.CoroutineIntrinsics;

public final class CheckContinuation extends continuations.ContinuationImpl {

    public final EventBus owner;

    public Object result;

    public int label;

    public CheckContinuation(EventBus owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits. A suspend state machine reads
        // this flag to tell a resumed call from a fresh one.
        this.label |= 0x80000000;
        Object invoked = this.owner.awaitFirstResult(null, this);
        // The suspended marker is returned unchanged so the caller also suspends. Any other value
        // is wrapped in a ResultWrapper.
        if (invoked == CoroutineIntrinsics.COROUTINE_SUSPENDED)
            return invoked;

        return new ResultWrapper(invoked);
    }

}
