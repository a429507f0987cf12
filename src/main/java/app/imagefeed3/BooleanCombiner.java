/*
 * Suspend lambda that turns two Boolean flags into one, which is true only when the first is false
 * and the second true; invoke builds a fresh instance per call.
 */
package app.imagefeed3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public boolean first;
   public boolean second;

   public BooleanCombiner(int arity, Continuation $completion) {
      super(arity, $completion);
   }

   @Override
   public final Object invoke(Object first, Object second, Object $completion) {
      // Unboxing throws NullPointerException on a null flag and ClassCastException on a
      // non-Boolean argument.
      boolean firstValue = (Boolean)first;
      boolean secondValue = (Boolean)second;
      BooleanCombiner combiner = new BooleanCombiner(3, (Continuation)$completion);
      combiner.first = firstValue;
      combiner.second = secondValue;
      return combiner.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      boolean first = this.first;
      boolean second = this.second;
      boolean combined = true;
      // Example: (false, true) gives true, while (true, true), (true, false) and (false, false)
      // all give false.
      if (first || !second) {
         combined = false;
      }

      return combined;
   }
}
