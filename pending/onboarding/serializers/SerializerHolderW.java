/*
 * Returns the serializer held in SerializerSlotV.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderW {
    public final KSerializer serializer() {
        return SerializerSlotV.INSTANCE;
    }
}
