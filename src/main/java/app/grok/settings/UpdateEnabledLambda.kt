/*
 * Applies a report on/off choice. It passes the value to subscriptionChecker.setReportEnabled,
 * then replaces mutableState with a copy whose isReportEnabled matches.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope
import app.grok.settings.state.copy

class UpdateEnabledLambda(
    private val viewModel: SettingsComponent,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.subscriptionChecker.setReportEnabled(enabled)
        // This copy is the function imported from app.grok.settings.state; every field except
        // isReportEnabled keeps its current value.
        viewModel.mutableState.value =
            viewModel.mutableState.value
                .copy(isReportEnabled = enabled)
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
