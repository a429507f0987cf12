/*
 * Returns the serializer held in SerializerSlotT0.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderU0 {
    public final KSerializer serializer() {
        return SerializerSlotT0.INSTANCE;
    }
}
