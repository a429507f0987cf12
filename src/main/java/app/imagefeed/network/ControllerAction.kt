/*
 * Manages the network controller's socket reconnection and delayed disconnect. ControllerAction
 * supplies the error-driven reconnection triggers and, for kind 2, runs the delayed disconnect.
 * ExperimentState holds at most one launched task of that kind. FlowUtils launches collections in
 * the controller's scope and returns their Jobs for cancelling.
 */
package app.imagefeed.network

import app.grok.imageedit.SocketConnectionStateError
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The network controller's two actions by [kind]: 1 the reconnection triggers while the feed is
 * visible (each failure of the socket's connection), 2 the scheduled disconnect ([DelayedDisconnect]).
 */
internal class ControllerAction(val controller: NetworkController, private val kind: Int) : () -> Flow<Unit> {
    /**
     * Both kinds give the same flow: each SocketConnectionStateError becomes one Unit, and every
     * other connection state is dropped.
     */
    override fun invoke(): Flow<Unit> =
        controller.repository.connectionState.filter { it is SocketConnectionStateError }.map { }

    /**
     * Only kind 2 does anything; kind 1 returns at once.
     */
    suspend fun run() {
        if (kind == 2) DelayedDisconnect(controller)()
    }
}

/**
 * The controller's one scheduled task (the delayed disconnect): [schedule] starts it on the
 * controller's scope, [awaitTask] cancels it and waits until it has stopped, [reset] forgets it.
 */
internal class ExperimentState(val kind: Int) {
    /**
     * Holds only the latest task; schedule replaces the reference without cancelling a task
     * already held.
     */
    private var task: Job? = null

    suspend fun awaitTask() {
        // Suspends until the task has finished cancelling; with no task it does nothing.
        task?.cancelAndJoin()
        task = null
    }

    fun schedule(action: ControllerAction) {
        // The task runs in the controller's scope, so cancelling that scope also stops it.
        task = action.controller.scope.launch { action.run() }
    }

    fun reset() {
        // Only forgets the reference; a running task keeps running and awaitTask no longer reaches
        // it.
        task = null
    }
}

/** How the network controller collects its flows in its scope. */
internal object FlowUtils {
    /**
     * Each value goes to action in order, and the Job ends when the flow completes or is
     * cancelled.
     */
    fun <T> launchCollect(flow: Flow<T>, scope: kotlinx.coroutines.CoroutineScope, action: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }

    fun <T> collectInScope(flow: Flow<T>, scope: kotlinx.coroutines.CoroutineScope, collector: kotlinx.coroutines.flow.FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }
}
