/*
 * Opens and closes one OkHttp WebSocket, which is stored in the shared StateHolder. connect
 * records the EventBus, builds the request and gives OkHttp an ImagineSocketListener that wraps
 * this object's ResultSink. Through that sink the listener reaches back to this socket's json and
 * listener. close shuts the stored socket and clears the holder's reference, so the next connect
 * stores a fresh one.
 */
package app.imagine.socket

import okhttp3.Request.Builder
import fa.ResultSink
import app.imagine.socket.EventBus
import logging.LogLevel
import logging.LoggerRegistry

// WebSocket client for the /imagine/listen endpoint
class ImagineSocket(
    val cache: StateHolder,
    val json: kotlinx.serialization.json.Json
) {
    var listener: EventBus? = null
    val callback: ResultSink = ResultSink(this)

    // Closes the WebSocket connection with the normal closure code
    fun close() {
        val holder = cache
        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        debugLoggers.forEach {
            it.debug("GrokSocketImpl", "Closing WebSocket with code: 1000, reason: Connection finished")
        }
        holder.webSocket?.close(1000, "Connection finished")
        holder.webSocket = null
    }

    // Establishes a WebSocket connection to the /imagine/listen endpoint
    fun connect(
        listener: EventBus
    ) {
        // This is set before newWebSocket because the listener's callbacks read it to find the
        // manager.
        this.listener = listener
        val holder = cache
        val callback = this.callback
        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        debugLoggers.forEach {
            it.debug("GrokSocketImpl", "Opening WebSocket connection to wss://socket.example/ws/imagine/listen")
        }
        val builder = Builder()
        builder.url("wss://socket.example/ws/imagine/listen")
        val request = builder.build()
        val socketListener = ImagineSocketListener(callback)
        holder.webSocket = holder.client.newWebSocket(request, socketListener)
    }
}
