/*
 * Returns the serializer held in SerializerSlotR0.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderS0 {
    public final KSerializer serializer() {
        return SerializerSlotR0.INSTANCE;
    }
}
