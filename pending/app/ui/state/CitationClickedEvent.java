/*
 * Supplies MessageActionEvent.INSTANCE as the serializer for this type.
 */
package app.ui.state;

import kotlinx.serialization.KSerializer;

public final class CitationClickedEvent {
    public final KSerializer serializer() {
        return MessageActionEvent.INSTANCE;
    }
}
