/*
 * serializer() returns FlowStateSerializer.INSTANCE, and repeated calls give the same object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderL0 {
    public final KSerializer serializer() {
        return FlowStateSerializer.INSTANCE;
    }
}
