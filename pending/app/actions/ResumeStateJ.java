/*
 * Continuation for RateLimitEvent.awaitNext, storing the resumed result and label across
 * suspensions.
 */
package app.actions;

import app.coroutine.impl.ContinuationImpl;

public final class ResumeStateJ extends ContinuationImpl {
    public int label;
    public Object result;
    public final RateLimitEvent this$0;

    public ResumeStateJ(RateLimitEvent rateLimitEvent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rateLimitEvent;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then re-enters awaitNext and returns its result directly.
        this.label |= Integer.MIN_VALUE;
        return RateLimitEvent.awaitNext(this.this$0, this);
    }
}
