/*
 * Coroutine job that sends ClearState through the controller's events, suspending while send
 * waits.
 */
package app.settings.state

import kotlinx.coroutines.CoroutineScope

class ClearStateJob(private val controller: FeedbackSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.events.send(ClearState)
    }
}
