/*
 * Suspended state for FlowPipeline.collect. Resuming saves the delivered result and re-enters
 * collect with this continuation; the collector, current pipeline and values stored here survive
 * each suspension.
 */
package app.flow3;

import Dg.K_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {

    public final FlowPipeline owner;
    public K_2 collector;
    public FlowPipeline current;
    public Object input;
    public Object result;
    public int stateBits;
    public Object value;

    public StreamContinuation(FlowPipeline owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption before re-entering the suspend method
        this.stateBits |= 0x80000000;
        return owner.collect(null, this);
    }
}
