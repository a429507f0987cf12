/*
 * serializer() returns the static SerializerHolderB3.INSTANCE, typed as KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderC3 {
    public final KSerializer serializer() {
        return SerializerHolderB3.INSTANCE;
    }
}
