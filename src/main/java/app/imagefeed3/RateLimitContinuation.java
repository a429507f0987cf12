/*
 * Resume point for VideoGenerationRepository.handleGenerationResponse. invokeSuspend stores the
 * result, marks state and calls it with two nulls and itself as the continuation. It returns the
 * outcome without wrapping, suspension marker included, so the caller sees exactly what the
 * repository produced.
 */
package app.imagefeed3;

import app.grok.imageedit.VideoErrorType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RateLimitContinuation extends ContinuationImpl {
   public VideoErrorType rateLimitReason;
   public Throwable failure;
   public String requestId;
   public Object result;
   public int state;
   public final VideoGenerationRepository repository;

   public RateLimitContinuation(VideoGenerationRepository repository, Continuation $completion) {
      super($completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      return this.repository.handleGenerationResponse(null, null, this);
   }
}
