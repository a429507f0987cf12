/*
 * serializer() returns the static SerializerHolderH3.INSTANCE as a KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderI3 {
    public final KSerializer serializer() {
        return SerializerHolderH3.INSTANCE;
    }
}
