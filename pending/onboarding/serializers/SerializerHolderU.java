/*
 * Returns the serializer held in SerializerSlotT.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderU {
    public final KSerializer serializer() {
        return SerializerSlotT.INSTANCE;
    }
}
