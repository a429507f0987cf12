/*
 * serializer() returns SerializerHolderI1.INSTANCE, and every call yields that identical object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderJ1 {
    public final KSerializer serializer() {
        return SerializerHolderI1.INSTANCE;
    }
}
