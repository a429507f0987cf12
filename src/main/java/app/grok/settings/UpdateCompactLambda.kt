/*
 * Applies a haptic on/off choice. It stores the value through subscriptionChecker first, then
 * copies it into mutableState.isHapticEnabled so the screen shows the same value.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope

class UpdateCompactLambda(
    private val viewModel: SettingsComponent,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.subscriptionChecker.setHapticEnabled(enabled)
        viewModel.mutableState.value =
            viewModel.mutableState.value
                .copy(isHapticEnabled = enabled)
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
