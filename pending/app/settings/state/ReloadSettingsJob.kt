/*
 * Coroutine job that only calls controller.reloadSettings and ignores its scope.
 */
package app.settings.state

import kotlinx.coroutines.CoroutineScope

class ReloadSettingsJob(private val controller: FeedbackSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.reloadSettings()
    }
}
