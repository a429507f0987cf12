/*
 * Queues ControllerAction(controller, 2) on the controller's taskQueue. It does so only once the
 * controller has started and only while the UI flag is false, and it logs at debug level first.
 */
package app.imagefeed.network

import app.logging.LogLevel
import app.logging.LoggerRegistry

internal class ScheduleDisconnect(private val controller: NetworkController) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!controller.started || controller.settings.stateFlow.value) return
        controller.taskQueue.awaitTask()
        LoggerRegistry.loggers.values.forEach { entry ->
            if (entry.minLevel <= LogLevel.Debug) entry.debug("GrokImageFeedNetworkController", "Scheduling disconnect in 5 seconds if not needed by ui")
        }
        controller.taskQueue.schedule(ControllerAction(controller, 2))
    }
}
