/*
 * Provider that, on the first get, turns a set of providers into one set of their values, then
 * drops the providers and returns a read-only view of the stored set on each call.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

public final class SetBindingProvider implements Provider {
   public volatile Set resolvedSet;
   public volatile Set pendingProviders;

   @Override
   public final Object get() {
      if(this.resolvedSet == null) {
         synchronized(this) {
            if(this.resolvedSet == null) {
               Set set = Collections.newSetFromMap(new ConcurrentHashMap());
               synchronized(this) {
                  // pendingProviders must be filled before the first get, or iterating it throws
                  // NullPointerException; equal values collapse into one entry, and a provider
                  // that returns null throws from the concurrent set.
                  for(Provider provider : (Set<Provider>)this.pendingProviders) {
                     set.add(provider.get());
                  }

                  this.resolvedSet = set;
                  this.pendingProviders = null;
               }
            }
         }
      }

      return Collections.unmodifiableSet(this.resolvedSet);
   }
}
