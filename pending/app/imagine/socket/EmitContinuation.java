/*
 * Resume object for ActionSink.emit. On resume it flags labelState and calls emit again with a
 * null value and itself, returning whatever emit returns.
 */
package app.imagine.socket;

public final class EmitContinuation extends continuations.ContinuationImpl {

    public final collectors.ActionSink collector;

    public Object result;

    public int labelState;

    public EmitContinuation(collectors.ActionSink collector, coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= 0x80000000;
        return this.collector.emit(null, this);
    }

}
