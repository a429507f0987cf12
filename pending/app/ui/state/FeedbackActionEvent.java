/*
 * Supplies CopyActionEvent.INSTANCE as the serializer for this type.
 */
package app.ui.state;

import kotlinx.serialization.KSerializer;

public final class FeedbackActionEvent {
    public final KSerializer serializer() {
        return CopyActionEvent.INSTANCE;
    }
}
