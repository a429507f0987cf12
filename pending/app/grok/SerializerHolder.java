/*
 * Hands out PromptSerializer.INSTANCE as the serializer, the same object on every call.
 */
package app.grok;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer() {
        return PromptSerializer.INSTANCE;
    }
}
