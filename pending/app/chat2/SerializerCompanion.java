/*
 * Returns ConfigSerializer.INSTANCE, the same shared serializer on every call.
 */
package app.chat2;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
