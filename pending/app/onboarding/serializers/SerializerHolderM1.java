/*
 * OneTapSubtask.Companion has this type, and serializer() returns SerializerHolderL1.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderM1 {
    public final KSerializer serializer() {
        return SerializerHolderL1.INSTANCE;
    }
}
