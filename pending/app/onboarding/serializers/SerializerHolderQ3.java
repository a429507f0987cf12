/*
 * serializer() returns SerializerHolderP3.INSTANCE as a KSerializer, allocating nothing.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderQ3 {
    public final KSerializer serializer() {
        return SerializerHolderP3.INSTANCE;
    }
}
