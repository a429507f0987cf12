/*
 * SettingsGroupData.Companion has this type, and serializer() returns SerializerHolderI2.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderJ2 {
    public final KSerializer serializer() {
        return SerializerHolderI2.INSTANCE;
    }
}
