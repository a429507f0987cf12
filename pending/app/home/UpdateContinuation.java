/*
 * Suspension frame for SignInProcessor.update: it keeps the label, the resume result and one saved
 * value across the pause, and invokeSuspend re-enters update passing null and this frame.
 */
package app.home;

import app.coroutine.ContinuationFrame;

public final class UpdateContinuation extends ContinuationFrame {
    public Object result;
    public Object value;
    public int label;
    public final SignInProcessor owner;

    public UpdateContinuation(SignInProcessor signInProcessor, ContinuationFrame continuation) {
        super(continuation);
        this.owner = signInProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the suspend function resumes instead of starting anew.
        this.label |= 0x80000000;
        return this.owner.update(null, this);
    }
}
