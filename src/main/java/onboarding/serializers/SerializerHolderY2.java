/*
 * Returns TweetTimelineEntrySerializer.INSTANCE as a KSerializer; the holder keeps no state.
 */
package onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderY2 {
    public final KSerializer serializer() {
        return TweetTimelineEntrySerializer.INSTANCE;
    }
}
