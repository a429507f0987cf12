/*
 * serializer() returns SerializerHolderC2.INSTANCE, and repeated calls give the identical object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderD2 {
    public final KSerializer serializer() {
        return SerializerHolderC2.INSTANCE;
    }
}
