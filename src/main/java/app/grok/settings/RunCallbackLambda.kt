/*
 * Clears preferences by updating them with null, then runs the inner viewModel's primaryCallback,
 * always in that order.
 */
package app.grok.settings

import kotlinx.coroutines.CoroutineScope

class RunCallbackLambda(private val viewModel: SettingsComponent) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        viewModel.preferences.update(null)
        viewModel.viewModel.primaryCallback.invoke()
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
