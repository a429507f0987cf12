package app.grok.history

import analytics.GrokAnalytics
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** Makes the history screen's component for a component context and the host's callbacks. */
class HistoryComponentFactory(
    private val mainContext: Provider<out CoroutineContext>,
    private val mainComponentFactory: MainComponentFactory,
    private val searchComponentFactory: SearchComponentFactory,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val grokAnalytics: Provider<out GrokAnalytics>,
) {
    fun create(componentContext: ComponentContext, callbacks: SessionRecorder): DefaultGrokHistoryComponent =
        DefaultGrokHistoryComponent(
            componentContext, callbacks, mainContext.get(), mainComponentFactory, searchComponentFactory,
            credentialsRepository.get(), grokAnalytics.get(),
        )
}
