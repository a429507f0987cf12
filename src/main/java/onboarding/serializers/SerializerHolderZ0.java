/*
 * Returns PromptUserFacepileSerializer.INSTANCE as a KSerializer; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderZ0 {
    public final KSerializer serializer() {
        return PromptUserFacepileSerializer.INSTANCE;
    }
}
