/*
 * Creates a customize view model per component context, taking its dependencies from providers at
 * creation time.
 */
package app.component

import app.feedback.FeatureConfigRepository
import com.arkivanov.decompose.ComponentContext
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** Makes customize's view model for a component context, on the graph's gate reader and prompt store. */
class CustomizeViewModelFactory(
    private val featureConfigRepository: Provider<FeatureConfigRepository>,
    private val systemPromptStore: Provider<SystemPromptStore>,
    private val mainContext: () -> CoroutineContext,
) {
    /**
     * Each call reads both providers and mainContext afresh, then hands the view model the action
     * sink for its requests to the host.
     */
    fun create(componentContext: ComponentContext, actionSink: ActionSink): CustomizeViewModel =
        CustomizeViewModel(componentContext, featureConfigRepository.get(), systemPromptStore.get(), actionSink, mainContext())
}
