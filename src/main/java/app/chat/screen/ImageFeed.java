/*
 * Serializable singleton page value for the image feed; all instances compare equal and share one
 * fixed hash.
 */
package app.chat.screen;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.LazyKt;

@Serializable
public final class ImageFeed implements ImageFeedType {
    public static final ImageFeed INSTANCE = new ImageFeed();

    /**
     * Built on first use; PUBLICATION mode lets concurrent callers race to build it, but all of
     * them see the single published serializer.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("ai.x.grok.home.GrokHomePagerComponent.Page.ImageFeed", INSTANCE, new java.lang.annotation.Annotation[0]));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFeed)) {
            return false;
        }
        // Any ImageFeed instance is equal to this one, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 531904932;
    }

    @Override
    public final String toString() {
        return "ImageFeed";
    }
}
