/*
 * NavigationLinkOptions.Companion has this type, and serializer() returns
 * SerializerHolderD1.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderE1 {
    public final KSerializer serializer() {
        return SerializerHolderD1.INSTANCE;
    }
}
