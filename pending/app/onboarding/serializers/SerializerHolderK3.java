/*
 * serializer() returns the static SerializerHolderJ3.INSTANCE, typed as KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderK3 {
    public final KSerializer serializer() {
        return SerializerHolderJ3.INSTANCE;
    }
}
