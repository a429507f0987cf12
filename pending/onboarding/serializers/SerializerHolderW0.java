/*
 * Returns the serializer held in SerializerSlotV0.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderW0 {
    public final KSerializer serializer() {
        return SerializerSlotV0.INSTANCE;
    }
}
