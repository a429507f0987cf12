/*
 * Resume object for EventBus.awaitWithTimeout. It keeps the source bus, the last result and a
 * label. On resume it re-enters awaitWithTimeout with a zero argument and itself as the
 * continuation.
 */
package app.imagine.socket;

import continuations.ContinuationImpl;

import core.ResultWrapper;

import app.coroutine.CoroutineIntrinsics;

public final class DelayedResultContinuation extends continuations.ContinuationImpl {

    public final EventBus source;

    public Object result;

    public long elapsedMillis;

    public int label;

    public DelayedResultContinuation(EventBus source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the top bit of label as the resumed-call flag; the lower label bits stay as they
        // were.
        this.label |= 0x80000000;

        Object invoked = this.source.awaitWithTimeout(0L, this);
        // COROUTINE_SUSPENDED is passed through as is; any other result is wrapped in
        // ResultWrapper.
        if (invoked == CoroutineIntrinsics.COROUTINE_SUSPENDED)
            return invoked;

        return new ResultWrapper(invoked);
    }
}
