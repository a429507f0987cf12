/*
 * Suspending function object that switches to the owning manager's dispatcher and runs a
 * ConnectionFailureHandler for that manager there, resuming when it finishes.
 */
package app.imagine.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs ConnectionFailureHandler on the manager's dispatcher
internal class ReconnectLauncher(
    private val owner: SharedImagineSocketManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        withContext(owner.dispatcher, ConnectionFailureHandler(owner))
    }
}
