/*
 * serializer() returns SpeakerRole.INSTANCE as a KSerializer, with no allocation per call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderE0 {
    public final KSerializer serializer() {
        return SpeakerRole.INSTANCE;
    }
}
