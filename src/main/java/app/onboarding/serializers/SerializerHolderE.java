/*
 * ButtonAppearance.Companion has this type, and serializer() returns CopyActionEvent.INSTANCE as a
 * KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderE {
    public final KSerializer serializer() {
        return CopyActionEvent.INSTANCE;
    }
}
