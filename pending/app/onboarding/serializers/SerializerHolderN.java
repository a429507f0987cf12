/*
 * serializer() returns ConnectionState.INSTANCE, which is assignable to KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderN {
    public final KSerializer serializer() {
        return ConnectionState.INSTANCE;
    }
}
