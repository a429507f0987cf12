/*
 * Resume point for ImageStateCollector.handleStatus: invokeSuspend stores the result, marks state
 * and calls handleStatus with null and itself. It returns whatever handleStatus gives, suspension
 * marker included.
 */
package app.imagefeed3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ImageStateCollector service;

   public ResolveContinuation(ImageStateCollector service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      return this.service.handleStatus(null, this);
   }
}
