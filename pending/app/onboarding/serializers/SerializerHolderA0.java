/*
 * serializer() hands back the single LocalGalleryStateCompanion.INSTANCE, typed as KSerializer.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderA0 {
    public final KSerializer serializer() {
        return LocalGalleryStateCompanion.INSTANCE;
    }
}
