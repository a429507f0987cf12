/*
 * Returns the serializer held in SerializerSlotV2.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderW2 {
    public final KSerializer serializer() {
        return SerializerSlotV2.INSTANCE;
    }
}
