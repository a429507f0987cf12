/*
 * Continuation for LastFrameCaptureHelper.awaitFrame, keeping the resumed result and label across
 * suspensions.
 */
package app.actions;

import app.coroutine.impl.ContinuationImpl;

public final class ResumeStateX extends ContinuationImpl {
    public int label;
    public Object result;
    public final LastFrameCaptureHelper this$0;

    public ResumeStateX(LastFrameCaptureHelper lastFrameCaptureHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = lastFrameCaptureHelper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters awaitFrame with a zero long argument after setting label's sign bit.
        return this.this$0.awaitFrame(0L, this);
    }
}
