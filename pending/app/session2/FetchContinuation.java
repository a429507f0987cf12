/*
 * Continuation for FetchOwner.resume that also has fields for a MutexHolder and a state object;
 * invokeSuspend records the result, sets the sign bit of resultIndex and calls resume with itself.
 */
package app.session2;

import sync.MutexHolder;

import suspension.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final FetchOwner owner;
    public Object result;
    public int resultIndex;
    public MutexHolder holder;
    public Object state;

    public FetchContinuation(final FetchOwner owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultIndex |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
