/*
 * Bundles a CoroutineScope, ServiceRegistry, AnalyticsTracker and PurchaseRepository, which the
 * constructor takes in that order. The AnalyticsTracker is stored in client and the
 * PurchaseRepository in tracker.
 */
package app.imagefeed3;

import app.auth2.PurchaseRepository;
import app.feedback.AnalyticsTracker;
import app.grok.session.ServiceRegistry;

public final class ProviderDeps {
   public final AnalyticsTracker client;
   public final kotlinx.coroutines.CoroutineScope service;
   public final PurchaseRepository tracker;
   public final ServiceRegistry store;

   public ProviderDeps(kotlinx.coroutines.CoroutineScope service, ServiceRegistry store, AnalyticsTracker client, PurchaseRepository tracker) {
      this.service = service;
      this.store = store;
      this.client = client;
      this.tracker = tracker;
   }
}
