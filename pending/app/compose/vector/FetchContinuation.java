/*
 * Holds the suspension state for RequestRunner.fetch: L$0 receives the resumed value, L$1 keeps a
 * payload across the suspension, and label records the step, while owner ties the state to one
 * runner.
 */
package app.compose.vector;

import coroutine.Continuation;
import transport.Payload;

public final class FetchContinuation extends Continuation {
    public Object L$0;
    public Payload L$1;
    public int label;
    public final RequestRunner owner;

    public FetchContinuation(RequestRunner requestRunner, Continuation continuation) {
        super(continuation);
        this.owner = requestRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Sets the sign bit while keeping the lower step bits, then re-enters fetch with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return RequestRunner.fetch(this.owner, null, this);
    }
}
