/*
 * Resume point for VideoGenerationRepository.handleGenerationFailure. invokeSuspend stores the
 * result, marks state and calls it with two nulls and itself as the continuation. It passes back
 * the outcome unwrapped, suspension marker included, so suspension reaches the caller directly.
 */
package app.imagefeed3;

import app.grok.imageedit.VideoErrorType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   public Throwable failure;
   public String requestId;
   public Object result;
   public int state;
   public VideoErrorType videoErrorType;
   public final VideoGenerationRepository repository;

   public RetryContinuation(VideoGenerationRepository repository, Continuation $completion) {
      super($completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      return this.repository.handleGenerationFailure(null, null, this);
   }
}
