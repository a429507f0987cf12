/*
 * Supplies the serializer for this type; every call returns the shared ConversationSerializer
 * instance.
 */
package app.chat.screen;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ConversationSerializer.INSTANCE;
    }
}
