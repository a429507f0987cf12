/*
 * Coroutine job that sends RefreshState through the controller's events and leaves its scope
 * unused.
 */
package app.settings.state

import kotlinx.coroutines.CoroutineScope

class RefreshStateJob(private val controller: FeedbackSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.events.send(RefreshState)
    }
}
