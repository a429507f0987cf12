/*
 * Wraps the event bus's connect and disconnect as suspend functions that take a scope, so they fit
 * where a scope-taking task is expected. The scope itself is never used.
 */
package app.socket

import app.imagine.socket.EventBus
import kotlinx.coroutines.CoroutineScope

/** Opens the imagine socket of [bus]. */
class ConnectTask(private val bus: EventBus) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bus.connect()
    }
}

/** Closes the imagine socket of [bus]. */
class DisconnectTask(private val bus: EventBus) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bus.disconnect()
}
