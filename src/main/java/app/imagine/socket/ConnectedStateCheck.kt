package app.imagine.socket

import Z.ConnectedState
import Z.ConnectionState

// Predicate that matches the connected socket state
internal class ConnectedStateCheck : suspend (ConnectionState) -> Boolean {
    override suspend fun invoke(
        state: ConnectionState
    ): Boolean {
        // Plain equality with ConnectedState, so every other state, including DisconnectedState,
        // yields false.
        return state == ConnectedState
    }
}
