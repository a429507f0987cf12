/*
 * Suspend lambda that, given a ChatClient, returns whatever CreateConversationAndRespond()
 * returns, without suspending on its own. create makes a fresh instance per client and invoke runs
 * it at once; the caller supplies the arity through the constructor.
 */
package app.imagefeed3;

import grok_api.ChatClient;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CreateConversationFunction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object client;

   @Override
   public final Continuation create(Object client, Continuation $completion) {
      CreateConversationFunction function = new CreateConversationFunction(2, $completion);
      function.client = client;
      return function;
   }

   @Override
   public final Object invoke(Object client, Object $completion) {
      // A non-ChatClient argument throws ClassCastException before any call is made.
      return ((CreateConversationFunction)this.create((ChatClient)client, (Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      return ((ChatClient)this.client).CreateConversationAndRespond();
   }

   public CreateConversationFunction(int arity, Continuation $completion) {
      super(arity, $completion);
   }
}
