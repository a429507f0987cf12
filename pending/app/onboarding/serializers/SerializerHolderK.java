/*
 * Callback.Companion has this type, and serializer() returns ItemCopyEvent.INSTANCE as a
 * KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderK {
    public final KSerializer serializer() {
        return ItemCopyEvent.INSTANCE;
    }
}
