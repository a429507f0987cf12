/*
 * serializer() returns SerializerHolderO0.INSTANCE, and repeated calls give the identical object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderP0 {
    public final KSerializer serializer() {
        return SerializerHolderO0.INSTANCE;
    }
}
