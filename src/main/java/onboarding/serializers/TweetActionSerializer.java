package onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.TweetAction;

import kotlinx.serialization.KSerializer;

/**
 * Exposes the thrift TweetAction serializer through the same serializer() accessor shape.
 */
public final class TweetActionSerializer {
    public final KSerializer serializer() {
        // The serializer is created lazily and cached on the thrift class.
        return (KSerializer) ((kotlin.Lazy) TweetAction.cachedSerializer).getValue();
    }
}
