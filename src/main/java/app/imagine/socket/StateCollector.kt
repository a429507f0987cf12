/*
 * Provides the wait used by ConnectRunner: it applies first with ConnectedStateCheck to the
 * manager's state, resuming once ImagineSocketListener.onOpen sets ConnectedState.
 */
package app.imagine.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Suspends until the manager's state becomes connected
internal class StateCollector(
    private val scope: CoroutineScope,
    private val owner: SharedImagineSocketManager
) : suspend () -> Unit {
    override suspend fun invoke() {
        val state = owner.state
        state.first(ConnectedStateCheck())
    }
}
