/*
 * Holds the suspended state of ModelStateFilter.emit. On resume, invokeSuspend stores the result,
 * sets label's sign bit and calls emit again with a null value and this object as its
 * continuation.
 */
package app.grok;

import coroutines.Continuation;
import internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ModelStateFilter filter;

    public EmitContinuation(ModelStateFilter modelStateFilter, Continuation continuation) {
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
