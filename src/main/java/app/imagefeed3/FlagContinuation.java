/*
 * Resume point for ImageResponseCollector.emitWhenEnabled: invokeSuspend stores the result, marks
 * state and calls emitWhenEnabled with false and itself. It returns the outcome unwrapped,
 * suspension marker included.
 */
package app.imagefeed3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ImageResponseCollector owner;

   public FlagContinuation(ImageResponseCollector owner, Continuation $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      return this.owner.emitWhenEnabled(false, this);
   }
}
