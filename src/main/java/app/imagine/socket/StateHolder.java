package app.imagine.socket;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

/**
 * The client is fixed at construction. The socket stays null until the imagine socket connects.
 */
public final class StateHolder {

    public static final StateHolderCompanion Companion = new StateHolderCompanion();

    public final OkHttpClient client;

    public WebSocket webSocket;

    public StateHolder(OkHttpClient client) {
        this.client = client;
    }
}
