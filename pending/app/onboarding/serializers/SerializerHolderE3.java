/*
 * serializer() returns the static SerializerHolderD3.INSTANCE as a KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderE3 {
    public final KSerializer serializer() {
        return SerializerHolderD3.INSTANCE;
    }
}
