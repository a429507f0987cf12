/*
 * Saved state for NavHostScope.retry. On resumption, invokeSuspend records the delivered result in
 * input, then re-enters retry with this object so it can carry on from its stored fields.
 */
package app.flow3;

import Dg.D_2;
import Dg.P_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryStepContinuation extends ContinuationImpl {

    /**
     * Fields keep the retry state of NavHostScope.retry between suspensions, and are written and
     * read by that method.
     */
    public final NavHostScope owner;
    public Object input;
    public D_2 current;
    public D_2 source;
    public int stateBits;
    public P_2 policy;

    public RetryStepContinuation(NavHostScope owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // marks the call as a resumption before re-entering the suspend method
        this.stateBits |= 0x80000000;
        return owner.retry(null, this);
    }
}
