/*
 * Saved state for a suspended FeedbackViewModel.emit. On resume it stores the result, sets label's
 * sign bit and calls emit again with null and this object.
 */
package flow2;

import coroutines.Continuation;
import internal.ContinuationImpl;

public final class MapEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeedbackViewModel owner;

    public MapEmitContinuation(FeedbackViewModel feedbackViewModel, Continuation continuation) {
        super(continuation);
        this.owner = feedbackViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
