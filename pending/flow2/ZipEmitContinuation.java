/*
 * Saved state for a suspended ActionEmitter.emit. On resume it stores the result, sets label's
 * sign bit and calls emit again with a null value and this object.
 */
package flow2;

import actions.ActionEmitter;
import coroutines.Continuation;
import internal.ContinuationImpl;

public final class ZipEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionEmitter emitter;

    public ZipEmitContinuation(ActionEmitter actionEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = actionEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
