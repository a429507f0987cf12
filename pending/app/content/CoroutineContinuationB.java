/*
 * Continuation frame for the delegator's execute suspend call; it keeps the resume result and the
 * state label that execute reads when re-entered.
 */
package app.content;

import app.tracking.Delegator;

import coroutines.BaseContinuation;

public final class CoroutineContinuationB extends BaseContinuation {

    public final Delegator delegator;

    /**
     * State label of the suspend call; invokeSuspend sets its sign bit on each resume.
     */
    public int label;

    public Object result;

    public CoroutineContinuationB(Delegator delegator, BaseContinuation continuation) {
        super(continuation);
        this.delegator = delegator;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.delegator.execute(this);
    }
}
