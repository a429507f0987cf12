/*
 * Hands each userDataStore update to a UserDataCollector for the lifetime of the calling
 * coroutine. collectLatest drops an in-progress handler when a newer update arrives.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollectLambda(private val viewModel: SettingsComponent) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.userDataStore.updates.collectLatest(
            UserDataCollector(
                viewModel = viewModel,
            )
        )
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
