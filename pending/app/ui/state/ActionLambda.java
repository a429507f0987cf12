/*
 * Bundles a one-argument callback with a submitted element event so it can be run with no
 * arguments. Kind 0 passes a ConversationId built from the event item's conversation id. Any other
 * kind passes a MessageId built from the item's message id.
 */
package app.ui.state;

import model.ConversationId;

import kotlin.jvm.functions.Function1;

public final class ActionLambda implements kf.a_2 {
    public final int kind;
    public final Function1 callback;
    public final ElementSubmitEvent event;

    public ActionLambda(Function1 function1, ElementSubmitEvent elementSubmitEvent, int i) {
        this.kind = i;
        this.callback = function1;
        this.event = elementSubmitEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(new ConversationId(this.event.item.conversationId));
                return Ue.J_2.a;
            default:
                this.callback.invoke(new MessageId(this.event.item.messageId));
                return Ue.J_2.a;
        }
    }
}
