/*
 * Resume object for EmitDispatcher.processBuffer. On resume it flags labelFlags and calls
 * processBuffer again with 0 and itself.
 */
package app.ui7;

public final class StepContinuation extends continuations.ContinuationImpl {

    public final app.flow.EmitDispatcher step;

    public Object result;

    public int savedLabel;

    public int labelFlags;

    public StepContinuation(app.flow.EmitDispatcher step, coroutines.Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= 0x80000000;
        return step.processBuffer(0, this);
    }
}
