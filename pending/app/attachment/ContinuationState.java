/*
 * Suspension state for AttachmentLoader.fetch: it holds the resume label, the last result, and a
 * list and set kept across suspension points, and it re-enters fetch with itself when resumed.
 */
package app.attachment;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public List list;
    public Object result;
    public Set set;
    public final AttachmentLoader this$0;

    public ContinuationState(AttachmentLoader $receiver, ContinuationImpl continuation) {
        this.this$0 = $receiver;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells fetch that it is resuming this continuation.
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is null, and fetch is re-entered with this object.
        return this.this$0.fetch(null, this);
    }
}
