/*
 * A continuation frame for queryExistingPurchases. When resumed, it stores the result, sets the
 * top bit of state, and calls that method again with itself.
 */
package app.paywall;

import suspending.Continuation;

public final class PurchaseContinuation extends Continuation {
    public int state;
    public Object result;
    public final SuperGrokComponent this$0;

    public PurchaseContinuation(SuperGrokComponent superGrokComponent, Continuation continuation) {
        super(continuation);
        this.this$0 = superGrokComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SuperGrokComponent.queryExistingPurchases(this.this$0, this);
    }
}
