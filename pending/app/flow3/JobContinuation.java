/*
 * Keeps the suspended state of FlowPipeline.process. Its fields hold values that process needs
 * after a suspension, and invokeSuspend stores the resumed result, then calls process again with
 * this object as its continuation.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {

    public final FlowPipeline owner;
    public boolean done;
    public FlowPipeline current;
    public Object input;
    public int stateBits;
    public FlowStep step;

    public JobContinuation(FlowPipeline owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // marks the call as a resumption before re-entering the suspend method
        this.stateBits |= 0x80000000;
        return owner.process(null, this);
    }
}
