/*
 * serializer() returns MessageType.INSTANCE, which is assignable to KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderC0 {
    public final KSerializer serializer() {
        return MessageType.INSTANCE;
    }
}
