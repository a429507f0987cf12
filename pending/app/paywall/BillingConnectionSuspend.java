/*
 * A coroutine body, started when a subscribe action has an offer selected, that starts the
 * purchase flow for that offer on the component's billing client. If the client reports ready, the
 * flow is launched at once. Otherwise it starts a connection, passing a callback that wraps an
 * action built from the same component and offer. create builds a fresh instance for each launch,
 * and invoke runs that instance straight through because the body never suspends.
 */
package app.paywall;

import app.actions.ActionDispatcher;

import billing.BillingClient;

import app.measure.ConsumerLambda;

import continuations.Continuation;

import coroutines.CoroutineScope;

import app.coroutine.CoroutineIntrinsics;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import app.animation2.AnimationUtilsKt;

import suspending.ContinuationImpl;

public final class BillingConnectionSuspend extends ContinuationImpl implements Function2 {
    public final SuperGrokComponent this$0;
    public final Offer $offer;

    public BillingConnectionSuspend(SuperGrokComponent superGrokComponent, Offer offer, Continuation continuation) {
        super(2, continuation);
        this.this$0 = superGrokComponent;
        this.$offer = offer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingConnectionSuspend(this.this$0, this.$offer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets its own instance from create, which carries the captured component and
        // offer forward.
        BillingConnectionSuspend billingConnectionSuspend = (BillingConnectionSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so the result of invokeSuspend is ignored and Unit is
        // returned directly.
        billingConnectionSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(obj);
        BillingClient billingClient = this.this$0.billingClient;
        // Dereferences the client, so a null client fails here with a NullPointerException before
        // isReady is reached.
        billingClient.getClass();
        // A ready client skips the connection step entirely, and the log line records which branch
        // ran.
        if (billingClient.isReady()) {
            this.this$0.logMessage("Billing client ready, launching billing flow");
            SuperGrokComponent.launchBillingFlow(this.this$0, this.$offer);
        } else {
            // Connects the billing client first and launches the flow once connected
            ActionDispatcher action = new ActionDispatcher(8, this.this$0, this.$offer);
            ConsumerLambda callback = new ConsumerLambda(14, this.this$0, action);
            // This coroutine returns right after this call, so anything that must happen after
            // connecting lives in the callback, not here.
            this.this$0.billingClient.startConnection(callback);
        }
        return Unit.INSTANCE;
    }
}
