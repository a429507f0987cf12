/*
 * Supplies ShareActionEvent.INSTANCE as the serializer for this type.
 */
package app.ui.state;

import kotlinx.serialization.KSerializer;

public final class EnterPasswordSubtaskSerializerRef {
    public final KSerializer serializer() {
        return ShareActionEvent.INSTANCE;
    }
}
