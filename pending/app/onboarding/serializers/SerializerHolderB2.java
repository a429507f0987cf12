/*
 * serializer() returns ScaffoldSerializer.INSTANCE, and every call yields that same static object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderB2 {
    public final KSerializer serializer() {
        return ScaffoldSerializer.INSTANCE;
    }
}
