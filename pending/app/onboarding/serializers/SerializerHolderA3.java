/*
 * serializer() returns the static SerializerHolderZ3.INSTANCE as a KSerializer, allocating
 * nothing.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderA3 {
    public final KSerializer serializer() {
        return SerializerHolderZ3.INSTANCE;
    }
}
