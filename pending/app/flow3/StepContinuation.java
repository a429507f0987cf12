/*
 * Continuation for the static FlowStep.execute. invokeSuspend stores the resumed value and calls
 * execute again with the owning step and this object, which keeps the iterator and values across
 * suspensions.
 */
package app.flow3;

import Dg.S_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public final FlowStep owner;
    public Object first;
    public S_2 iterator;
    public Object value;
    public int stateBits;

    public StepContinuation(FlowStep owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // marks the call as a resumption before re-entering the suspend method
        this.stateBits |= 0x80000000;
        return FlowStep.execute(owner, this);
    }
}
