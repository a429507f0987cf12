/*
 * ChoiceSelectionSubtask.Companion has this type, and serializer() returns
 * RateLimitEvent.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderQ {
    public final KSerializer serializer() {
        return RateLimitEvent.INSTANCE;
    }
}
