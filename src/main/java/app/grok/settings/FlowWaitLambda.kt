/*
 * Suspends until settingsStore.refresh() returns; invoke ignores its scope and only runs execute.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope

class FlowWaitLambda(private val viewModel: SettingsComponent) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.settingsStore.refresh()
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
