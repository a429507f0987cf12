/*
 * Resume point for ImageFeedRepository.requestFeed: invokeSuspend stores the result, marks state,
 * and calls requestFeed again with three nulls and itself as the continuation.
 */
package app.imagefeed3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public String key;
   public String value;
   public Object result;
   public int state;
   public final ImageFeedRepository service;

   public LoadContinuation(ImageFeedRepository repository, ContinuationImpl $completion) {
      super($completion);
      this.service = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.service.requestFeed(null, null, null, this);
      // Only the suspension marker is returned unwrapped; every other outcome goes into Ue.q_2.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Ue.q_2(outcome);
   }
}
