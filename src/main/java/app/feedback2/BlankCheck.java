/*
 * Supplies a value from a chat item on demand. Variant 0 returns the item itself, and any other
 * variant returns a Boolean telling whether the item lacks usable agent message text.
 */
package app.feedback2;

import app.chat3.AgentMessage;
import app.chat3.ChatUIItem;

public final class BlankCheck implements kotlin.jvm.functions.Function0 {

    public final ChatUIItem source;
    public final int variant;

    public BlankCheck(ChatUIItem source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.source;
            default:
                String message = null;
                ChatUIItem chatItem = this.source;
                if (chatItem != null) {
                    AgentMessage agentMessage = chatItem.getAgentMessage();
                    if (agentMessage != null) {
                        message = agentMessage.getMessage();
                    }
                }
                // True when the item, its agent message or the message is null, or when the text
                // holds only whitespace; for example, "  " gives true and " ok" gives false.
                return message == null || kotlin.text.StringsKt.isBlank(message);
        }
    }
}
