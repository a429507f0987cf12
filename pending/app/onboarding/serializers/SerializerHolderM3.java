/*
 * serializer() returns SerializerHolderL3.INSTANCE as a KSerializer, allocating nothing.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderM3 {
    public final KSerializer serializer() {
        return SerializerHolderL3.INSTANCE;
    }
}
