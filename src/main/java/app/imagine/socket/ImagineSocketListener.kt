/*
 * Receives OkHttp WebSocket callbacks, logs each one at debug, warn or error level under several
 * tags, and turns some of them into effects on SharedImagineSocketManager. It reaches the manager
 * by casting ResultSink.target to ImagineSocket, then going through that socket's EventBus
 * listener to its manager. When the listener is null the event is only logged. Open and close set
 * the manager's state directly to ConnectedState or DisconnectedState. Parsed text messages and
 * failures are instead launched on the manager's scope as IncomingMessageTask and FailureNotifier
 * coroutines. Binary frames and closing notices are only logged.
 */
package app.imagine.socket

import Z.ConnectedState
import Z.DisconnectedState
import fa.ResultSink
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry
import x0.ImagineSocketMessage

// WebSocket listener that logs socket events and forwards them to the shared imagine socket manager
class ImagineSocketListener(
    val callback: ResultSink
) : WebSocketListener() {
    // Handles binary messages received from the WebSocket
    override fun onMessage(
        socket: WebSocket,
        bytes: okio.ByteString
    ) {
        // Binary frames are logged by size only and are never parsed or forwarded.
        val socketLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        val socketMessage = "Received binary message: ${bytes.size} bytes"
        socketLoggers.forEach { it.debug("GrokSocketImpl", socketMessage) }

        val imagineLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        val imagineMessage = "Received binary message of size: ${bytes.size}"
        imagineLoggers.forEach { it.debug("ImagineGrokSocketImp", imagineMessage) }
    }

    // Handles text messages from the WebSocket
    override fun onMessage(
        socket: WebSocket,
        text: String
    ) {
        val socketLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        // Only the first and last 100 characters are logged: a 250-character message loses its
        // middle 50, while a 60-character message appears whole in both head and tail.
        val head = text.take(100)
        val tail = text.takeLast(100)
        val socketMessage = "Received text message: $head ... $tail; size: ${text.length}"
        socketLoggers.forEach { it.debug("GrokSocketImpl", socketMessage) }

        // The cast requires the sink's target to be an ImagineSocket, which supplies both the Json
        // instance and the current listener.
        val owner = callback.target as ImagineSocket
        val json = owner.json
        // Either kind of decoding error is logged at warn level with the full text and yields
        // null, so a malformed message is dropped instead of propagating out of this callback.
        val parsed: ImagineSocketMessage? = try {
            json.decodeFromString(ImagineSocketMessage.serializer(), text)
        } catch (e: kotlinx.serialization.SerializationException) {
            val warnLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Warn }
            val failure = "Failed to parse: $text"
            warnLoggers.forEach { it.warn("ImagineGrokSocketImp", e, failure) }
            null
        } catch (e: IllegalArgumentException) {
            val warnLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Warn }
            val failure = "Failed to parse: $text"
            warnLoggers.forEach { it.warn("ImagineGrokSocketImp", e, failure) }
            null
        }
        // A message is forwarded only when it parsed and connect has already set a listener.
        if (parsed != null) {
            val listener = owner.listener
            if (listener != null) {
                val manager = listener.manager as SharedImagineSocketManager
                // Handling is launched on the manager's scope, so this callback returns without
                // waiting for IncomingMessageTask.
                manager.scope.launch(block = IncomingMessageTask(manager, parsed))
            }
        }
    }

    // Handles the closed WebSocket
    override fun onClosed(
        socket: WebSocket,
        code: Int,
        reason: String
    ) {
        val socketLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        val socketMessage = "WebSocket closed with code: $code, reason: $reason"
        socketLoggers.forEach { it.debug("GrokSocketImpl", socketMessage) }

        val owner = callback
        val imagineLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        val imagineMessage = "WebSocket closed with code: $code, reason: $reason"
        imagineLoggers.forEach { it.debug("ImagineGrokSocketImp", imagineMessage) }

        val listener = (owner.target as ImagineSocket).listener
        // Without a listener the close is only logged and the manager's state is left as it was.
        if (listener != null) {
            val managerLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
            managerLoggers.forEach { it.debug("SharedImagineSocketMgr", "Connection closed") }
            (listener.manager as SharedImagineSocketManager).state.value = DisconnectedState
        }
    }

    // Handles the WebSocket closing
    override fun onClosing(
        socket: WebSocket,
        code: Int,
        reason: String
    ) {
        // Closing is only logged; the state changes to DisconnectedState only when onClosed
        // arrives.
        val socketLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        val socketMessage = "WebSocket closing with code: $code, reason: $reason"
        socketLoggers.forEach { it.debug("GrokSocketImpl", socketMessage) }

        val imagineLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        val imagineMessage = "WebSocket closing with code: $code, reason: $reason"
        imagineLoggers.forEach { it.debug("ImagineGrokSocketImp", imagineMessage) }
    }

    // Handles WebSocket connection failures
    override fun onFailure(
        socket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        val socketLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        // response may be null, and then the status code appears as null in both this message and
        // the error message below.
        val socketMessage = "WebSocket conn failed with error: ${t.message}, status code: ${response?.code}"
        socketLoggers.forEach { it.debug("GrokSocketImpl", socketMessage) }

        val status = response?.code
        val owner = callback
        val imagineMessage = "WebSocket failed with status: $status"
        // The Throwable is wrapped as the cause of a LogException whose message LoggerRegistry
        // formats for this tag, so error loggers receive the original failure.
        val imagineError = LogException(LoggerRegistry.formatMessage("ImagineGrokSocketImp", imagineMessage), t)
        val imagineLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }
        imagineLoggers.forEach { it.error("ImagineGrokSocketImp", imagineError, imagineMessage) }

        val listener = (owner.target as ImagineSocket).listener
        if (listener != null) {
            val managerError = LogException(LoggerRegistry.formatMessage("SharedImagineSocketMgr", "Connection failed"), t)
            val managerLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }
            managerLoggers.forEach { it.error("SharedImagineSocketMgr", managerError, "Connection failed") }
            val manager = listener.manager as SharedImagineSocketManager
            // Failure handling runs as a FailureNotifier coroutine on the manager's scope; this
            // callback itself does not change the manager's state.
            manager.scope.launch(block = FailureNotifier(manager, t as Exception))
        }
    }

    // Handles a successful WebSocket connection establishment
    override fun onOpen(
        socket: WebSocket,
        response: Response
    ) {
        val socketLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        socketLoggers.forEach { it.debug("GrokSocketImpl", "WebSocket connection opened") }

        val owner = callback
        val imagineLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        imagineLoggers.forEach { it.debug("ImagineGrokSocketImp", "WebSocket opened") }

        val listener = (owner.target as ImagineSocket).listener
        // Setting ConnectedState here is what lets StateCollector's wait on the manager's state,
        // and so ConnectRunner, complete.
        if (listener != null) {
            val managerLoggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
            managerLoggers.forEach { it.debug("SharedImagineSocketMgr", "Connection opened successfully") }
            (listener.manager as SharedImagineSocketManager).state.value = ConnectedState
        }
    }
}
