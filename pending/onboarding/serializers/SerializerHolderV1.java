/*
 * Returns the serializer held in SerializerSlotU1.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderV1 {
    public final KSerializer serializer() {
        return SerializerSlotU1.INSTANCE;
    }
}
