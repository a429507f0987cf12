/*
 * OpenAccountSubtask.Companion has this type, and serializer() returns
 * SerializerHolderO1.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderP1 {
    public final KSerializer serializer() {
        return SerializerHolderO1.INSTANCE;
    }
}
