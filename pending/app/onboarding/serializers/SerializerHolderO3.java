/*
 * serializer() returns the static SerializerHolderN3.INSTANCE as a KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderO3 {
    public final KSerializer serializer() {
        return SerializerHolderN3.INSTANCE;
    }
}
