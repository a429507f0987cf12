/*
 * SettingsListSubtask.Companion has this type, and serializer() returns
 * SerializerHolderK2.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderL2 {
    public final KSerializer serializer() {
        return SerializerHolderK2.INSTANCE;
    }
}
