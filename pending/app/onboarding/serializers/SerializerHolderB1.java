/*
 * serializer() exposes the static MenuDialogSerializerRef.INSTANCE under the KSerializer type.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderB1 {
    public final KSerializer serializer() {
        return MenuDialogSerializerRef.INSTANCE;
    }
}
