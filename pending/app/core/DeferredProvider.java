/*
 * Provider whose delegate may start out as the UNSET_MARKER gate and be replaced later, with get
 * forwarding to whichever delegate is current. subscribe gives a handler the delegate at once when
 * one is set, and otherwise chains the handler with the earlier pending handlers under the lock.
 */
package app.core;

import chains.ImageSaver;

import handlers.IndexedProviderHandler;

import markers.FeatureGate;

import providers.Provider;
import providers.ProviderHandler;

public final class DeferredProvider implements Provider {
   public static final IndexedProviderHandler PENDING_FACTORY = new IndexedProviderHandler(2);
   public static final FeatureGate UNSET_MARKER = new FeatureGate(2);
   public ProviderHandler pendingCallbacks;
   public volatile Provider delegate;

   public DeferredProvider(IndexedProviderHandler pendingCallbacks, Provider delegate) {
      this.pendingCallbacks = pendingCallbacks;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      return this.delegate.get();
   }

   public final void subscribe(ProviderHandler handler) {
      Provider current = this.delegate;
      FeatureGate unset = UNSET_MARKER;
      if(current != unset) {
         handler.handle(current);
         return;
      }

      // The unlocked read above is checked again under the lock because the delegate may be set
      // between the two reads; without this check a handler could be queued although a delegate is
      // already present.
      Provider latest;
      Provider resolved;
      synchronized(this) {
         latest = this.delegate;
         if(latest != unset) {
            resolved = latest;
         } else {
            // Still unset: chain the handler onto the pending ones.
            ProviderHandler previous = this.pendingCallbacks;
            this.pendingCallbacks = new ImageSaver(1, previous, handler);
            resolved = null;
         }
      }

      // The handler runs outside the lock, so a slow handler does not hold up other subscribers.
      if(resolved != null) {
         handler.handle(latest);
      }
   }
}
