/*
 * Resume point for VideoGenerationRepository.startGeneration. invokeSuspend records the incoming
 * result and marks state. It then calls startGeneration again on the same final repository,
 * passing five nulls and this object as the continuation.
 */
package app.imagefeed3;

import app.grok.imageedit.ImageInput;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationContinuation extends ContinuationImpl {
   public String name;
   public String id;
   public String title;
   public Of.c_2 pageToken;
   public ImageInput request;
   public String label;
   public Object result;
   public int state;
   public final VideoGenerationRepository repository;

   public ConversationContinuation(VideoGenerationRepository repository, ContinuationImpl $completion) {
      super($completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.repository.startGeneration(null, null, null, null, null, this);
      // A suspension marker is returned as is so the caller suspends too; anything else is wrapped
      // in Ue.q_2.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Ue.q_2(outcome);
   }
}
