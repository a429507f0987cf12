/*
 * Resume point for a suspended TransformingCollector.emit call: invokeSuspend stores the value it
 * is resumed with, sets the top bit of label, and calls emit again with a null value and itself.
 */
package app.ui3;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TransformingCollector host;

   public EmitContinuation(TransformingCollector host, Continuation completion) {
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
