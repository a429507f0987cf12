/*
 * Provider that calls its delegate once and returns that value on every later get, using
 * UNINITIALIZED to mark that no value has been stored yet.
 */
package app.core;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
   /**
    * A sentinel object is used rather than null, so a delegate that returns null still counts as
    * computed and is not called again.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Object instance;
   public volatile Provider delegate;

   public SingletonProvider(Provider delegate) {
      this.instance = UNINITIALIZED;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      // Double-checked locking: the delegate is queried once and then released.
      if(result == uninitialized) {
         synchronized(this) {
            // Reading again under the lock stops two threads that both saw the marker from each
            // calling the delegate.
            result = this.instance;
            if(result == uninitialized) {
               // If the delegate throws, instance stays at the marker and the delegate is kept, so
               // the next get tries again.
               result = this.delegate.get();
               this.instance = result;
               this.delegate = null;
            }
         }
      }

      return result;
   }
}
