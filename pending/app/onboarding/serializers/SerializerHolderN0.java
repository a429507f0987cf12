/*
 * serializer() returns MutableFlowStateSerializer.INSTANCE, and each call yields that same object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderN0 {
    public final KSerializer serializer() {
        return MutableFlowStateSerializer.INSTANCE;
    }
}
