/*
 * Returns the serializer held in SerializerSlotS1.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderT1 {
    public final KSerializer serializer() {
        return SerializerSlotS1.INSTANCE;
    }
}
