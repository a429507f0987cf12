/*
 * Returns the PasswordEntryModelSerializer INSTANCE field as a KSerializer, creating nothing per
 * call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class PasswordEntrySerializer {
    public final KSerializer serializer() {
        return PasswordEntryModelSerializer.INSTANCE;
    }
}
