/*
 * serializer() returns the static SerializerHolderQ2.INSTANCE, typed as KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderR2 {
    public final KSerializer serializer() {
        return SerializerHolderQ2.INSTANCE;
    }
}
