package app.chat.screen;

import app.grok.components.SerializerFactory;

import core.KSerializer2;

import core.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import serial.Serializable2;

import support.LazyFactory;

/**
 * Stateless singleton page. Every ImageFeed is equal to every other, which is why the hash is a
 * fixed constant.
 */
@Serializable2
public final class ImageFeed implements ImageFeedType {
    public static final ImageFeed INSTANCE = new ImageFeed();

    /**
     * Built lazily on first access, then reused by every serializer() call.
     */
    public static final Object serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(2));

    public final KSerializer serializer() {
        return (KSerializer) ((KSerializer2) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFeed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps hashCode consistent with equals.
        return 531904932;
    }

    @Override
    public final String toString() {
        return "ImageFeed";
    }
}
