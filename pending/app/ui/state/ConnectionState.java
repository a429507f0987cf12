/*
 * Supplies ChatViewModel.INSTANCE as the serializer for this type.
 */
package app.ui.state;

import kotlinx.serialization.KSerializer;

public final class ConnectionState {
    public final KSerializer serializer() {
        return ChatViewModel.INSTANCE;
    }
}
