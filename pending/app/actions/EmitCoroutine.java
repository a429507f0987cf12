/*
 * Continuation object for FlowForwarder.emit, holding the resumed result and label across
 * suspensions.
 */
package app.actions;

import app.continuations.Continuation;

import app.coroutine.impl.ContinuationImpl;

public final class EmitCoroutine extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowForwarder this$0;

    public EmitCoroutine(FlowForwarder forwarder, Continuation continuation) {
        super(continuation);
        this.this$0 = forwarder;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then re-enters emit with a null value and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
