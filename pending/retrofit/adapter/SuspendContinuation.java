/*
 * A continuation frame holding a label and the last result. invokeSuspend stores the result and
 * marks the label, then calls resumeWithException with null and this frame and reports suspension.
 */
package retrofit.adapter;

import app.ui.components2.ComposeUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        ComposeUtilsKt.resumeWithException(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
