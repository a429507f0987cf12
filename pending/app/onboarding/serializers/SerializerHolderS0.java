/*
 * serializer() returns VideoGenStartedStatus.INSTANCE, which is assignable to KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderS0 {
    public final KSerializer serializer() {
        return VideoGenStartedStatus.INSTANCE;
    }
}
