/*
 * Continuation for CameraStateHolder.awaitWithTimeout; the result, the label and a long slot F$0
 * are kept between suspensions.
 */
package app.actions;

import app.base.ResultBox;

import app.coroutine.CoroutineIntrinsics;

import app.coroutine.impl.ContinuationImpl;

public final class ResumeStateQ extends ContinuationImpl {
    public long F$0;
    public int label;
    public Object result;
    public final CameraStateHolder this$0;

    public ResumeStateQ(CameraStateHolder cameraStateHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cameraStateHolder;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object awaitWithTimeout = this.this$0.awaitWithTimeout(this);
        // A suspended marker passes through unchanged; any other value is wrapped in a ResultBox
        // before being returned.
        return awaitWithTimeout == CoroutineIntrinsics.COROUTINE_SUSPENDED ? awaitWithTimeout : new ResultBox(awaitWithTimeout);
    }
}
