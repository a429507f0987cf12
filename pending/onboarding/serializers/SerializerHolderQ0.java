/*
 * Returns the serializer held in SerializerSlotP0.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderQ0 {
    public final KSerializer serializer() {
        return SerializerSlotP0.INSTANCE;
    }
}
