/*
 * Resume point for MappedFlowCollector.emit: invokeSuspend stores the result, marks state and
 * calls emit with a null value and itself. It returns emit's outcome unwrapped, including any
 * suspension marker.
 */
package app.imagefeed3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final MappedFlowCollector collector;

   public EmitContinuation(MappedFlowCollector collector, Continuation $completion) {
      super($completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the label so the state machine resumes instead of starting anew
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
