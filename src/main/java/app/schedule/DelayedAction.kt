/*
 * Debounces an action: only the latest scheduled action runs, after the fixed delay, in the given
 * scope.
 */
package app.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs an action [delaySeconds] after it is scheduled, in [scope]. A new schedule replaces the one
 * pending; cancelling [job] keeps the pending one from running.
 */
class DelayedAction(private val delaySeconds: Int, private val scope: CoroutineScope) {
    var job: Job? = null

    fun schedule(action: () -> Unit) {
        // Cancelling first means that rescheduling within the delay drops the earlier action.
        job?.cancel()
        job = scope.launch {
            // Seconds become milliseconds as a Long; for example, 3 gives 3000 ms.
            delay(delaySeconds * 1_000L)
            action()
        }
    }
}
