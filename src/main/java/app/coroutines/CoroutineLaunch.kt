/*
 * Helpers to collect a flow in a scope and to launch work whose exceptions are logged rather than
 * cancelling the scope.
 */
package app.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry

/** Collects the flow in [scope] until the scope ends. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }

/** Launches [block] in the scope; a failure is logged at Error instead of reaching the scope. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled job still ends as cancelled; only other exceptions are
        // logged.
        throw e
    } catch (e: Exception) {
        // Every registered logger whose level is at or below Error gets the exception, wrapped in
        // a LogException.
        LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Error }
            .forEach { it.error(null, LogException(e.message, e), "launchSafely") }
    }
}
