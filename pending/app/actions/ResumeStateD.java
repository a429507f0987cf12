/*
 * Continuation for RateLimitEvent.collectEvents, storing the resumed result and label between
 * suspensions.
 */
package app.actions;

import app.coroutine.CoroutineIntrinsics;

import app.coroutine.impl.ContinuationImpl;

public final class ResumeStateD extends ContinuationImpl {
    public int label;
    public Object result;
    public final RateLimitEvent this$0;

    public ResumeStateD(RateLimitEvent rateLimitEvent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rateLimitEvent;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label before re-entry.
        this.label |= Integer.MIN_VALUE;
        this.this$0.collectEvents(null, this);
        // Whatever collectEvents returns, this resumption reports the suspended marker to its
        // caller.
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
