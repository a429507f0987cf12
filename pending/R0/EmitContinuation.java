package R0;

import coroutine.ContinuationFrame;

import continuation.Resumable;

import flows.ChatCollector;

/**
 * Frame for ChatCollector.emit: label tracks its resume point and result holds the value it
 * resumes with.
 */
public final class EmitContinuation extends ContinuationFrame {
    public final ChatCollector this$0;
    public int label;
    public Object result;

    public EmitContinuation(ChatCollector chatCollector, Resumable continuation) {
        this.this$0 = chatCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
