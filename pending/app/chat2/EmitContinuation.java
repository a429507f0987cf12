/*
 * Resume point for a suspended EmitCollector.emit call. On resumption it stores the incoming
 * result, marks the label, and re-enters emit with itself, so emit continues from the saved state.
 */
package app.chat2;

import app.core.Continuation;
import app.suspend.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final EmitCollector collector;
    public int label;

    public EmitContinuation(EmitCollector emitCollector, Continuation continuation) {
        super(continuation);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
