/*
 * Saved state for a suspended NavHostScope.collect, with fields for a collector, index and count
 * ints, a second NavHostScope and the result. invokeSuspend sets label's sign bit and calls
 * collect again with a null collector and itself.
 */
package flow2;

import coroutines.Continuation;
import internal.ContinuationImpl;

public final class SharedCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int index;
    public int count;
    public int label;
    public Object result;
    public NavHostScope flow;
    public final NavHostScope scope;

    public SharedCollectContinuation(NavHostScope navHostScope, Continuation continuation) {
        super(continuation);
        this.scope = navHostScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.scope.collect(null, this);
    }
}
