/*
 * Resume point for ImageFeedRepository.loadMore2, which takes no argument besides this
 * continuation. invokeSuspend stores the result, marks state and re-enters loadMore2 on the same
 * final repository. Unlike the network data source continuations, it wraps non-suspended outcomes.
 */
package app.imagefeed3;

import app.feed.Feed;
import app.model.UserProfile;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaFetchContinuation extends ContinuationImpl {
   public Feed feed;
   public Object result;
   public String userId;
   public int pageCount;
   public int pageIndex;
   public UserProfile profile;
   public int state;
   public int pageSize;
   public final ImageFeedRepository service;
   public String cursor;
   public long timestamp;

   public MediaFetchContinuation(ImageFeedRepository repository, ContinuationImpl $completion) {
      super($completion);
      this.service = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.service.loadMore2(this);
      // The suspension marker is returned unchanged so suspension propagates; any other outcome is
      // wrapped in Ue.q_2.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Ue.q_2(outcome);
   }
}
