/*
 * Suspension frame for SignInProcessor.process: it keeps the label, the resume result and a
 * SessionState across the pause, and invokeSuspend re-enters process with a null argument and this
 * frame.
 */
package app.home;

import app.coroutine.ContinuationFrame;
import app.session.SessionState;

public final class ProcessContinuation extends ContinuationFrame {
    public Object result;
    public SessionState state;
    public int label;
    public final SignInProcessor owner;

    public ProcessContinuation(SignInProcessor signInProcessor, ContinuationFrame continuation) {
        super(continuation);
        this.owner = signInProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the suspend function resumes instead of starting anew.
        this.label |= 0x80000000;
        return this.owner.process(null, this);
    }
}
