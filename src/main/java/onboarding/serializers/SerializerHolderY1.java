/*
 * Returns SettingsSeparatorSerializer.INSTANCE as a KSerializer; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderY1 {
    public final KSerializer serializer() {
        return SettingsSeparatorSerializer.INSTANCE;
    }
}
