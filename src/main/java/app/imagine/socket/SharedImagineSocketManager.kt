/*
 * Gives names to the bus that owns the imagine socket and to the scope it launches in. It also
 * holds its tasks as suspend lambdas: forwarding a received frame, storing a failed connection's
 * message, waiting for the connection, and sending a request. Sending connects first and stops at
 * a failed connection. Otherwise it encodes the request as JSON and reports a socket that is
 * missing or that refuses the frame as a failure.
 */
package app.imagine.socket

import Z.ConnectionError
import app.imagine.model.SocketEvent
import app.imagine.model.SocketRequest
import kotlinx.coroutines.CoroutineScope

/** The listener's name of the bus that owns the imagine socket. */
typealias SharedImagineSocketManager = EventBus

/** The scope the bus launches its socket work in (the user's scope, from [ScopeProvider]). */
typealias NavHostScope = ImagineSocketLaunchers

/** The user's scope, handed to the imagine bus. */
class ImagineSocketLaunchers(scope: CoroutineScope) : CoroutineScope by scope

/** Companion holder of the Java [StateHolder]. */
class StateHolderCompanion

/** Hands a received frame on to the bus's subscribers. */
class IncomingMessageTask(private val manager: SharedImagineSocketManager, private val message: SocketEvent) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The work is done by ForwardEventCollector.run.
     */
    override suspend fun invoke(scope: CoroutineScope) = ForwardEventCollector(manager, message).run()
}

/** Puts a failed connection's message into the bus's state. */
class FailureNotifier(private val manager: SharedImagineSocketManager, private val error: Exception) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message becomes "Unknown error"; a message "timeout" gives "Connection failed:
        // timeout".
        manager.state.value = ConnectionError("Connection failed: " + (error.message ?: "Unknown error"))
    }
}

/** Waits until the socket is connected ([ConnectRunner]). */
class AwaitResultBlock(private val bus: EventBus) : suspend (CoroutineScope) -> Result<Any?> {
    /**
     * Returns whatever ConnectRunner gives for this bus.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = ConnectRunner(bus)(scope)
}

/** Sends a request as one text frame, connecting first; fails when the socket is not open. */
class RequestBlock(private val bus: EventBus, private val request: SocketRequest) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        val connected = bus.connect()
        // A failed connection is returned as it is, and nothing is sent.
        if (connected.isFailure) return connected
        // Encoded with the bus's own Json settings and the request's serializer.
        val text = bus.socket.json.encodeToString(SocketRequest.serializer(), request)
        // No open socket counts as not sent, the same as a send that returns false.
        val sent = bus.socket.cache.webSocket?.send(text) ?: false
        return if (sent) Result.success(Unit) else Result.failure(IllegalStateException("Imagine socket is not open"))
    }
}
