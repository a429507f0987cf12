/*
 * Suspension frame for ActionCollector.emit: label and result hold where the call paused and the
 * value it resumed with, and invokeSuspend stores that value, flags the label and calls emit again
 * with this frame.
 */
package app.home;

import app.actions.ActionCollector;
import app.continuation.SuspendContinuation;
import app.coroutine.ContinuationFrame;

public final class EmitContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final ActionCollector collector;

    public EmitContinuation(ActionCollector actionCollector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the suspend function resumes instead of starting anew.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
