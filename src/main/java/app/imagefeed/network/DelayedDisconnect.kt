/*
 * Waits five seconds, then calls runScheduledDisconnect, which disconnects only if the UI flag is
 * still false at that point.
 */
package app.imagefeed.network

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DelayedDisconnect(private val controller: NetworkController) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(5.seconds)
        NetworkController.runScheduledDisconnect(controller)
    }
}
