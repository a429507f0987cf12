/*
 * Returns the ButtonModelSerializer INSTANCE field as a KSerializer, creating nothing per call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class ButtonSerializer {
    public final KSerializer serializer() {
        return ButtonModelSerializer.INSTANCE;
    }
}
