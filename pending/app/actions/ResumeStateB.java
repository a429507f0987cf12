/*
 * Continuation for TimeoutAwaiter.await, keeping the resumed result and state label between
 * suspensions.
 */
package app.actions;

import app.continuations.Continuation;

import app.coroutine.impl.ContinuationImpl;

public final class ResumeStateB extends ContinuationImpl {
    public int label;
    public Object result;
    public final TimeoutAwaiter this$0;

    public ResumeStateB(TimeoutAwaiter timeoutAwaiter, Continuation continuation) {
        super(continuation);
        this.this$0 = timeoutAwaiter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters await with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(null, this);
    }
}
