/*
 * Holds the suspension state for RequestRunner.sync and is tied to one runner: L$0, L$1 and L$2
 * keep values across a suspension, result receives the resumed value, and label records the step.
 */
package app.compose.vector;

import adapter.wrapper.TaggedWrapper;

import coroutine.Continuation;

public final class SyncContinuation extends Continuation {
    public TaggedWrapper L$0;
    public Call L$1;
    public Object result;
    public final RequestRunner owner;
    public int label;
    public Object L$2;

    public SyncContinuation(RequestRunner requestRunner, Continuation continuation) {
        super(continuation);
        this.owner = requestRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower step bits, then re-enters sync with this
        // object and nulls for the remaining arguments.
        this.label |= Integer.MIN_VALUE;
        return RequestRunner.sync(this.owner, null, null, null, this);
    }
}
