/*
 * Suspend lambda that reports whether a Set contains a PresetKeys built from the stored key;
 * whether it matches depends on how PresetKeys defines equality. create copies the key into a new
 * instance holding the set, and invoke runs that instance at once.
 */
package app.imagefeed3;

import app.grok.imageedit.PresetKeys;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContainsKeyPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object values;
   public final String key;

   public ContainsKeyPredicate(String key, Continuation $completion) {
      super(2, $completion);
      this.key = key;
   }

   @Override
   public final Continuation create(Object values, Continuation $completion) {
      ContainsKeyPredicate predicate = new ContainsKeyPredicate(this.key, $completion);
      predicate.values = values;
      return predicate;
   }

   @Override
   public final Object invoke(Object values, Object $completion) {
      // A non-Set argument throws ClassCastException; a null set throws NullPointerException in
      // invokeSuspend.
      return ((ContainsKeyPredicate)this.create((Set)values, (Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      return ((Set)this.values).contains(new PresetKeys(this.key));
   }
}
