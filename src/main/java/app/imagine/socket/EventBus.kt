package app.imagine.socket

import Z.ConnectionState
import Z.DisconnectedState
import app.cache.CacheStore
import app.feedback.AnalyticsTracker
import app.imagine.callback.EventBusAction
import app.imagine.model.SocketEvent
import app.imagine.model.SocketRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Central bus for events and connection state.
 */
class EventBus(
    val scope: NavHostScope,
    val coroutineScope: CoroutineScope,
    val coroutineContext: CoroutineContext,
    val cacheStore: CacheStore,
    val lifecycleOwner: AnalyticsTracker,
    val socket: ImagineSocket,
) {

    /**
     * Volatile so that a job assigned on one thread is seen by other threads that read or cancel
     * it.
     */
    @Volatile
    var connectionJob: Job? = null

    // Event broadcasting
    val eventFlow: MutableSharedFlow<SocketEvent> = MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST)

    /**
     * With replay 0, late subscribers miss earlier events. The 64-slot DROP_OLDEST buffer means
     * emit never suspends, and slow collectors lose the oldest events instead.
     */
    val eventFlowView: SharedFlow<SocketEvent> = eventFlow.asSharedFlow()

    // Connection-level state
    val connectionStateFlow: MutableStateFlow<ConnectionState> = MutableStateFlow(DisconnectedState)
    /**
     * Starts as DisconnectedState; collectors see a new value only when it differs from the
     * current one.
     */
    val middlemanStateView: StateFlow<ConnectionState> =
        connectionStateFlow.asStateFlow()
    /**
     * The mutex is not reentrant, so a coroutine that locks it again while holding it suspends
     * forever.
     */
    val middlemanOperationMutex: Mutex = Mutex()

    val action = EventBusAction(7, this)

    /**
     * Waits for a result with a timeout of ten seconds.
     */
    suspend fun awaitWithDefaultTimeout(): Result<Any?> = awaitWithTimeout(10.seconds)

    /**
     * Waits for a result; fails with a [RuntimeException] once [timeout] has passed.
     */
    suspend fun awaitWithTimeout(timeout: Duration): Result<Any?> {
        // withTimeoutOrNull yields null only on timeout, which becomes a failure; with the
        // default, the message reads "Time out after 10s".
        val result = withTimeoutOrNull(timeout, AwaitResultBlock(this))
        return result ?: Result.failure(RuntimeException("Time out after $timeout"))
    }

    /**
     * Handles [request] on the bus's coroutine context and returns its result.
     */
    suspend fun awaitFirstResult(request: SocketRequest): Result<Any?> =
        withContext(coroutineContext, RequestBlock(this, request))

    // The shared imagine socket manager's members (SharedImagineSocketManager names this bus).
    val manager: EventBus get() = this
    val state: MutableStateFlow<ConnectionState> get() = connectionStateFlow
    val connectionState: StateFlow<ConnectionState> get() = middlemanStateView
    val dispatcher: CoroutineContext get() = coroutineContext
    val context: CoroutineContext get() = coroutineContext

    /** Opens the socket unless it is connected, then waits for the connection (ten seconds at most). */
    suspend fun connect(): Result<Any?> = middlemanOperationMutex.withLock {
        if (state.value != Z.ConnectedState) socket.connect(this)
        awaitWithDefaultTimeout()
    }

    /** Closes the socket; the state is disconnected at once. */
    fun disconnect() {
        socket.close()
        state.value = DisconnectedState
    }

    /** Sends [request] on the socket, connecting first. */
    suspend fun send(request: SocketRequest): Result<Unit> = awaitFirstResult(request).map { }

    companion object
}
