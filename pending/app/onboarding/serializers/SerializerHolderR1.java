/*
 * serializer() returns SerializerHolderQ1.INSTANCE, and every call yields that same object.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderR1 {
    public final KSerializer serializer() {
        return SerializerHolderQ1.INSTANCE;
    }
}
