/*
 * Turns each value emitted on a reconnection trigger flow into one debug log line and one
 * reconnect call on the feed's network controller.
 */
package app.callbacks

import app.imagefeed.network.NetworkController
import kotlinx.coroutines.flow.FlowCollector
import logging.LogLevel
import logging.LoggerRegistry

/** The feed's network controller's collector of reconnection triggers ([kind] 12): each one reconnects. */
class ControllerCallback(val kind: Int, private val controller: NetworkController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Only loggers whose level admits debug output get the line.
        LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
            .forEach { it.debug("GrokImageFeedNetworkController", "Reconnection trigger received, reconnecting...") }
        controller.reconnect()
    }
}
