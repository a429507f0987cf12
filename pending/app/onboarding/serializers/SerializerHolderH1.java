/*
 * NotificationsPermissionPromptSubtask.Companion has this type, and serializer() returns
 * SerializerHolderG1.INSTANCE.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderH1 {
    public final KSerializer serializer() {
        return SerializerHolderG1.INSTANCE;
    }
}
