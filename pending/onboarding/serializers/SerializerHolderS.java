/*
 * Returns the serializer held in SerializerSlotR.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderS {
    public final KSerializer serializer() {
        return SerializerSlotR.INSTANCE;
    }
}
