/*
 * An Action that reports a tab choice for a message. It calls onSelect with the message and
 * ContentScope.Pages for kind 0, or ContentScope.Posts for any other kind.
 */
package app.feedback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.actions.Action;
import app.chat.ui.ContentScope;
import app.chat3.AgentMessage;

public final class PageTabInvoker implements Action {
    public final int kind;
    public final Function2 onSelect;
    public final AgentMessage message;

    public PageTabInvoker(Function2 function2, AgentMessage agentMessage, int i) {
        this.kind = i;
        this.onSelect = function2;
        this.message = agentMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.message, ContentScope.Pages);
                return Unit.INSTANCE;
            // Kind 1 and every other nonzero value select Posts.
            default:
                this.onSelect.invoke(this.message, ContentScope.Posts);
                return Unit.INSTANCE;
        }
    }
}
