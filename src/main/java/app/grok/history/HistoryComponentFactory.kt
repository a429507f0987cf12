package app.grok.history

import analytics.GrokAnalytics
import app.grok.conversation.ConversationItem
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
    /** The history screen as the activity graph makes it: from the dependencies [SearchScreen] holds. */
    @Suppress("UNCHECKED_CAST")
    constructor(screen: SearchScreen) : this(
        screen.store.mainContext,
        screen.store.mainComponentFactory.get() as MainComponentFactory,
        screen.store.componentFactory!!.get() as SearchComponentFactory,
        screen.store.credentialsRepository as Provider<CredentialsRepository>,
        screen.store.grokAnalytics as Provider<out GrokAnalytics>,
    )

    /** [onConversationClick] is the history root's conversation click, which the history's rows call. */
    fun create(
        componentContext: ComponentContext,
        onConversationClick: (ConversationItem) -> Unit,
        callbacks: SessionRecorder,
    ): DefaultGrokHistoryComponent =
        DefaultGrokHistoryComponent(
            componentContext, HistoryCallbacks(callbacks, onConversationClick), mainContext.get(), mainComponentFactory, searchComponentFactory,
            credentialsRepository.get(), grokAnalytics.get(),
        )
}

/** The history's host callbacks with the root's conversation click ([HistoryComponentFactory.create]). */
class HistoryCallbacks(callbacks: SessionRecorder, val onConversationClick: (ConversationItem) -> Unit) : SessionRecorder by callbacks
