/*
 * Returns the serializer held in SerializerSlotY.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderZ {
    public final KSerializer serializer() {
        return SerializerSlotY.INSTANCE;
    }
}
