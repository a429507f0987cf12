/*
 * A coroutine body that starts a new chat on the captured ChatComponent. With text present, it
 * calls createNewChat$default with that text and the flag; with null text, it calls startNewChat
 * with the flag alone. create copies the captured fields into a fresh instance bound to the given
 * continuation, and invoke runs that copy at once, so each run uses its own instance.
 */
package app.chat2;

import app.base.Unit;
import app.core.Continuation;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigUpdateLambda extends SuspendLambda implements Function2 {
    public final ChatComponent component;
    public final boolean flag;
    public final String text;

    public ConfigUpdateLambda(String text, ChatComponent chatComponent, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.component = chatComponent;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConfigUpdateLambda(this.text, this.component, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConfigUpdateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any chat is started.
        ResultKt.throwIfFailure(result);
        String text = this.text;
        ChatComponent chatComponent = this.component;
        boolean flag = this.flag;
        // A null text picks startNewChat; any other value, even an empty one, goes to
        // createNewChat$default.
        if (text != null) {
            ChatComponent.createNewChat$default(chatComponent, text, flag, 4);
        } else {
            chatComponent.startNewChat(flag);
        }
        return Unit.INSTANCE;
    }
}
