/*
 * Forwards each haptic-settings emission to a HapticStateCollector for as long as the calling
 * coroutine runs. collectLatest cancels an unfinished handler when a newer value arrives.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectStateLambda(private val viewModel: SettingsComponent) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.subscriptionChecker.observeHapticSettings().collectLatest(
            HapticStateCollector(
                viewModel = viewModel,
            )
        )
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
