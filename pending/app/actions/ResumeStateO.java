/*
 * Continuation for RateLimitEvent.handle, keeping the resumed result and label between
 * suspensions.
 */
package app.actions;

import app.coroutine.impl.ContinuationImpl;

public final class ResumeStateO extends ContinuationImpl {
    public int label;
    public Object result;
    public final RateLimitEvent this$0;

    public ResumeStateO(RateLimitEvent rateLimitEvent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rateLimitEvent;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RateLimitEvent rateLimitEvent = this.this$0;
        // Re-enters handle with both data arguments null, after label's sign bit has been set.
        return RateLimitEvent.handle(rateLimitEvent, null, null, this);
    }
}
