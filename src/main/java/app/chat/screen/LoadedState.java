/*
 * UiState holding a chat component, which getValue returns; ContentThunk reads the field directly.
 */
package app.chat.screen;

import app.chat2.ChatComponent;

public final class LoadedState implements UiState {
    public final ChatComponent value;

    public LoadedState(ChatComponent chatComponent) {
        this.value = chatComponent;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
