/*
 * serializer() returns the static SerializerHolderF2.INSTANCE, typed as KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderG2 {
    public final KSerializer serializer() {
        return SerializerHolderF2.INSTANCE;
    }
}
