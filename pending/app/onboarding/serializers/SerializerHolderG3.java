/*
 * serializer() returns SerializerHolderF3.INSTANCE as a KSerializer, allocating nothing.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderG3 {
    public final KSerializer serializer() {
        return SerializerHolderF3.INSTANCE;
    }
}
