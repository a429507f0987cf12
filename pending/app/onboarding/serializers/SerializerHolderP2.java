/*
 * serializer() returns the static SerializerHolderO2.INSTANCE, typed as KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderP2 {
    public final KSerializer serializer() {
        return SerializerHolderO2.INSTANCE;
    }
}
