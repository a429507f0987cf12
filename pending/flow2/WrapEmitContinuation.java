/*
 * Saved state for a suspended NestedSerializerExt10.emit, with a collector and a value kept across
 * the suspension. invokeSuspend stores the result, sets label's sign bit and re-enters emit with
 * null and itself.
 */
package flow2;

import coroutines.Continuation;
import internal.ContinuationImpl;

public final class WrapEmitContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public Object result;
    public Object value;
    public final NestedSerializerExt10 owner;

    public WrapEmitContinuation(NestedSerializerExt10 nestedSerializerExt10, Continuation continuation) {
        super(continuation);
        this.owner = nestedSerializerExt10;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
