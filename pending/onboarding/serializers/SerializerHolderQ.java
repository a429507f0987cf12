/*
 * Returns the serializer held in SerializerSlotP.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderQ {
    public final KSerializer serializer() {
        return SerializerSlotP.INSTANCE;
    }
}
