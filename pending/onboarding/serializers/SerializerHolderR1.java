/*
 * Returns the serializer held in SerializerSlotQ1.INSTANCE; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderR1 {
    public final KSerializer serializer() {
        return SerializerSlotQ1.INSTANCE;
    }
}
