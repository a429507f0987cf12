package app.home;

import app.coroutine.ContinuationFrame;

/**
 * Frame for SignInProcessor.step. Only the label and the resume result survive a suspension.
 */
public final class StepContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final SignInProcessor owner;

    public StepContinuation(SignInProcessor signInProcessor, ContinuationFrame continuation) {
        super(continuation);
        this.owner = signInProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the suspend function resumes instead of starting anew.
        this.label |= 0x80000000;
        return this.owner.step(this);
    }
}
