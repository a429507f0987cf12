/*
 * CTASubtask.Companion has this type, and serializer() returns MessageActionEvent.INSTANCE as a
 * KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderI {
    public final KSerializer serializer() {
        return MessageActionEvent.INSTANCE;
    }
}
