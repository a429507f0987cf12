/*
 * Keeps the image-feed socket open only while the UI needs it, driven by the boolean
 * settings.stateFlow. Two collectors start in init: ActiveStateCollector connects on true and
 * schedules a disconnect on false, and a transformLatest pipeline feeds ControllerAction's flow to
 * ControllerCallback while the flag is true. Connecting and the scheduled disconnect share one
 * mutex.
 */
package app.imagefeed.network

import app.callbacks.ControllerCallback
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.network.SocketConfig
import app.socket.ConnectTask
import app.socket.DisconnectTask
import app.imagine.socket.EventBus
import app.imagine.socket.SelectionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalCoroutinesApi::class)
class NetworkController(
    private val socketConfig: SocketConfig,
    internal val scope: CoroutineScope,
    internal val repository: EventBus,
    internal val settings: SelectionStore,
) {
    /**
     * Set by ActiveStateCollector on the first true value; until then ScheduleDisconnect does
     * nothing.
     */
    internal var started: Boolean = false
    /**
     * Mirrors the flag at once on each value, and after a true value ActiveStateCollector drops it
     * back to false ten seconds later.
     */
    internal val connectedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Keeps launching a connect and deciding on a scheduled disconnect from overlapping.
     */
    private val mutex = Mutex()
    internal val taskQueue = ExperimentState(11)

    init {
        FlowUtils.launchCollect(
            settings.stateFlow,
            scope,
            ActiveStateCollector(this))
        val snapshot = settings.stateFlow
        val actionFlow = flowOf<Unit>()
        // While the UI is active, follow the controller's flow; otherwise emit nothing
        val switcher = FlowSwitcher(actionFlow, ControllerAction(this, 1))
        val action = snapshot.transformLatest(switcher)
        FlowUtils.collectInScope(action, scope, ControllerCallback(12, this))
    }

    internal suspend fun connect() {
        // The lock covers only launching ConnectTask on the repository's scope, so the connect
        // itself may still run after the lock is released.
        mutex.withLock {
            repository.scope.launch(block = ConnectTask(repository))
        }
    }

    /** Opens the socket again after its connection failed (a reconnection trigger). */
    fun reconnect() {
        scope.launch { connect() }
    }

    companion object {
        internal suspend fun runScheduledDisconnect(networkController: NetworkController) {
            networkController.mutex.withLock {
                // The reset runs under the lock before the flag check, whether or not a disconnect
                // follows.
                networkController.taskQueue.reset()
                // Only disconnect when the UI no longer needs the connection
                if (!networkController.settings.stateFlow.value) {
                    LoggerRegistry.loggers.values.forEach { entry ->
                        if (entry.minLevel <= LogLevel.Debug) entry.debug("GrokImageFeedNetworkController", "Executing scheduled disconnect")
                    }
                    val socketManager = networkController.repository
                    socketManager.scope.launch(socketManager.context, block = DisconnectTask(socketManager))
                }
            }
        }
    }
}
