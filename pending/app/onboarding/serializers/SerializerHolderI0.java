/*
 * serializer() returns ImageStatusError.INSTANCE, the object that ContentSerializerFactory wraps
 * for id 13.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderI0 {
    public final KSerializer serializer() {
        return ImageStatusError.INSTANCE;
    }
}
