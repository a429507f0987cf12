/*
 * A no-argument action bound to one component, where kind picks the job. Kind 0 logs and launches
 * a coroutine that runs a FeatureGate body for the component. Any other kind reads the selected
 * offer from the component's state flow. With an offer, it logs the offer's purchase token,
 * records a subscribe-pressed event and launches the billing coroutine for that offer. With no
 * offer, it launches a coroutine that subscribes without one.
 */
package app.paywall;

import app.feedback.AnalyticsEvent;

import callbacks.Callback2;

import coroutines.CoroutineLauncher;

import lang.Unit;

import scopes.CoroutineScope;

public final class OffersActions implements Callback2 {
    public final int kind;
    public final SuperGrokComponent viewModel;

    public OffersActions(SuperGrokComponent viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SuperGrokComponent superGrokComponent = this.viewModel;
        switch (this.kind) {
            case 0:
                superGrokComponent.logMessage("Loading offers for SKU grok.pro & grok.ultra");
                FeatureGate featureGate = new FeatureGate(superGrokComponent, null);
                CoroutineScope coroutineScope = superGrokComponent.scope;
                CoroutineLauncher.launch(coroutineScope, null, null, featureGate, 3);
                return Unit.INSTANCE;
            default:
                // The selection is read once, at click time, so a later change to the state flow
                // does not affect the coroutine launched below.
                Offer offer = ((PricingState) superGrokComponent.stateFlow.getValue()).selectedOffer;
                CoroutineScope coroutineScope2 = superGrokComponent.scope;
                if (offer != null) {
                    superGrokComponent.logMessage("Subscribe button clicked for offer " + offer.purchaseToken);
                    superGrokComponent.trackEvent(AnalyticsEvent.SUBSCRIBE_PRESSED, null);
                    CoroutineLauncher.launch(coroutineScope2, null, null, new BillingConnectionSuspend(superGrokComponent, offer, null), 3);
                } else {
                    CoroutineLauncher.launch(coroutineScope2, null, null, new SubscribeWithoutOffer(superGrokComponent, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
