/*
 * Resume point for GrokMediaLikeNetworkDataSource.likeMediaPost: invokeSuspend stores the result,
 * marks state and calls likeMediaPost with two nulls and itself. Its outcome, including any
 * suspension marker, is returned without wrapping, matching the unlike path.
 */
package app.imagefeed3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int state;
   public final GrokMediaLikeNetworkDataSource service;

   public ServiceContinuation(GrokMediaLikeNetworkDataSource dataSource, ContinuationImpl $completion) {
      super($completion);
      this.service = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      return this.service.likeMediaPost(null, null, this);
   }
}
