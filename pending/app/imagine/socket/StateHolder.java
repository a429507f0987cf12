package app.imagine.socket;

import caches.Cache;

import connections.Connection;

/**
 * The connection is fixed at construction. The cache stays null until something assigns it.
 */
public final class StateHolder {

    public static final StateHolderCompanion Companion = new StateHolderCompanion();

    public final Connection connection;

    public Cache cache;

    public StateHolder(Connection connection) {
        this.connection = connection;
    }
}
