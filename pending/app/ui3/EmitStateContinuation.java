/*
 * Resume point for another TransformingCollector.emit suspension, behaving like EmitContinuation:
 * it saves the resumed value, sets the top bit of label, and re-enters emit with null and itself.
 */
package app.ui3;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class EmitStateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final TransformingCollector host;

   public EmitStateContinuation(TransformingCollector host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.host.emit(null, this);
   }
}
