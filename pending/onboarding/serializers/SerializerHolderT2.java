/*
 * Returns the serializer held in SerializerSlotS2.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderT2 {
    public final KSerializer serializer() {
        return SerializerSlotS2.INSTANCE;
    }
}
