/*
 * Suspension frame for SignInProcessor.load: besides the label and resume result it keeps a
 * SignInCredential across the pause, and invokeSuspend re-enters load with null arguments and this
 * frame as continuation.
 */
package app.home;

import app.coroutine.ContinuationFrame;
import app.googleid.SignInCredential;

public final class LoadContinuation extends ContinuationFrame {
    public Object result;
    public SignInCredential credential;
    public int label;
    public final SignInProcessor owner;

    public LoadContinuation(SignInProcessor signInProcessor, ContinuationFrame continuation) {
        super(continuation);
        this.owner = signInProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the suspend function resumes instead of starting anew.
        this.label |= 0x80000000;
        return this.owner.load(null, null, null, this);
    }
}
