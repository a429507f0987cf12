package app.feedback2;

import app.chat3.AgentMessage;
import app.chat3.ChatUiItem;

public final class BlankCheck implements kf.a_2 {

    public final ChatUiItem source;
    public final int variant;

    public BlankCheck(ChatUiItem source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Variant 0 hands back source unchanged, even when it is null.
        switch (this.variant) {
            case 0:
                return this.source;
            default:
                // Boxed true when source, its agentMessage or the message is null, or when
                // tf.r_2.g0 holds for the message.
                String message = null;
                ChatUiItem chatItem = this.source;
                if (chatItem != null) {
                    AgentMessage agentMessage = chatItem.agentMessage;
                    if (agentMessage != null) {
                        message = agentMessage.message;
                    }
                }
                return message == null || tf.r_2.g0(message);
        }
    }
}
