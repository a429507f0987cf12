/*
 * Returns the serializer held in SerializerSlotQ2.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderR2 {
    public final KSerializer serializer() {
        return SerializerSlotQ2.INSTANCE;
    }
}
