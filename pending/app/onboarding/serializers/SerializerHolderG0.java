/*
 * serializer() returns SerializerHolderF0.INSTANCE, and each call yields that same object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderG0 {
    public final KSerializer serializer() {
        return SerializerHolderF0.INSTANCE;
    }
}
