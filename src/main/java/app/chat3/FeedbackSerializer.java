/*
 * serializer returns CardAttachmentIdSerializer.INSTANCE on every call.
 */
package app.chat3;

import kotlinx.serialization.KSerializer;

public final class FeedbackSerializer {
    public final KSerializer serializer() {
        return CardAttachmentIdSerializer.INSTANCE;
    }
}
