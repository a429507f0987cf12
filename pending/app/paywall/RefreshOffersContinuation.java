/*
 * A continuation frame for loadOffers. When resumed, it stores the result, sets the top bit of
 * state, and calls that method again with itself.
 */
package app.paywall;

import suspending.Continuation;

public final class RefreshOffersContinuation extends Continuation {
    public int state;
    public Object result;
    public final SuperGrokComponent viewModel;

    public RefreshOffersContinuation(SuperGrokComponent viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SuperGrokComponent.loadOffers(this.viewModel, this);
    }
}
