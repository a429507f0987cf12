/*
 * A continuation frame for handleSubscriptionStatus. When resumed, it stores the result, sets the
 * top bit of state, and calls that method again with itself and a null second argument.
 */
package app.paywall;

import suspending.Continuation;

public final class LaunchBillingContinuation2 extends Continuation {
    public int state;
    public Object result;
    public final SuperGrokComponent viewModel;

    public LaunchBillingContinuation2(SuperGrokComponent viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SuperGrokComponent.handleSubscriptionStatus(this.viewModel, null, this);
    }
}
