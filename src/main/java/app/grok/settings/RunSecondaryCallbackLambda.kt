/*
 * Clears preferences by updating them with null, then runs the inner viewModel's
 * secondaryCallback, always in that order.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope

class RunSecondaryCallbackLambda(private val viewModel: SettingsComponent) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.preferences.update(null)
        viewModel.viewModel.secondaryCallback.invoke()
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
