/*
 * Reacts to each value of the UI-active flag. A false value hands off to ScheduleDisconnect on the
 * controller's scope, and a true value marks the controller started and opens the socket unless it
 * is already connected.
 */
package app.imagefeed.network

import app.grok.imageedit.SocketConnected
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class ActiveStateCollector(private val controller: NetworkController) : suspend (Boolean) -> Unit {
    override suspend fun invoke(active: Boolean) {
        controller.connectedState.value = active
        if (!active) {
            controller.scope.launch {
                ScheduleDisconnect(controller)()
            }
            return
        }
        controller.taskQueue.awaitTask()
        // ScheduleDisconnect returns early until this is true, so no disconnect is queued before
        // the first activation.
        controller.started = true
        if (controller.repository.connectionState.value != SocketConnected) {
            controller.connect()
        }
        // Keep the active flag raised for a short while after (re)connecting
        delay(10.seconds)
        controller.connectedState.value = false
    }
}
