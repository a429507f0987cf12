/*
 * Keeps the state of a suspended ModelStateFilter.emit, with a FlowCollector field to carry across
 * the suspension. invokeSuspend records the resumed result, sets label's sign bit and calls emit
 * again with null and itself.
 */
package app.grok;

import coroutines.Continuation;
import flow2.FlowCollector;
import internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public FlowCollector collector;
    public Object result;
    public final ModelStateFilter filter;

    public FlowEmitContinuation(ModelStateFilter modelStateFilter, Continuation continuation) {
        super(continuation);
        this.filter = modelStateFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.filter.emit(null, this);
    }
}
