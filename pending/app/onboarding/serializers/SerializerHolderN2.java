/*
 * SettingsValue.Companion has this type, and serializer() returns
 * ToggleContentSerializerRef.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderN2 {
    public final KSerializer serializer() {
        return ToggleContentSerializerRef.INSTANCE;
    }
}
