package app.grok.conversation

import app.auth2.PurchaseRepository
import chat.ChatItem
import client.ChatClientProvider
import di.AppContext
import di.Provider
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import grok.ModelSettingsProvider
import history.ConversationHistory
import holders.ProviderHolder
import inject.Lazy
import kotlinx.coroutines.CoroutineScope
import app.grok.session.ServiceRegistry
import app.client.di.DelegatingProvider

class GrokConversationRepoProvider(
    val coroutineScope: AppContext,
    val grokGrpcService: Lazy<ServiceRegistry>,
    val grokModelRepo: Lazy<ModelSettingsProvider>,
    val grokAnalytics: Lazy<AnalyticsTracker>,
    val shareConversationRepo: Lazy<ShareLinkRepository>,
    val featureConfigRepository: Lazy<FeatureConfigRepository>,
    val authInitialisationUseCase: DelegatingProvider,
    val historyEvents: Lazy<ConversationHistory>,
    val delegateProvider: Provider<ChatItem>,
) : Provider<GrokConversationRepoImpl> {

    /**
     * Each call builds a new repository, and that repository launches its own history collector.
     * The lazy dependencies are resolved only at this point.
     */
    override fun get(): GrokConversationRepoImpl {
        // The context's scope must be a CoroutineScope, or this cast throws ClassCastException.
        val scope = coroutineScope.scope as CoroutineScope
        val service = grokGrpcService.get()
        val modelSettingsProvider = grokModelRepo.get()
        val analyticsTracker = grokAnalytics.get()
        val shareLinkRepository = shareConversationRepo.get()
        val featureConfig = featureConfigRepository.get()
        // The delegating provider must yield a PurchaseRepository, or this cast throws.
        val purchaseRepository = authInitialisationUseCase.get() as PurchaseRepository
        val conversationHistory = historyEvents.get()
        val chatItem = delegateProvider.get()
        // The chat client provider comes from the global ProviderHolder, not from a constructor
        // parameter.
        val chatClientProvider = ProviderHolder.instance.get() as ChatClientProvider
        return GrokConversationRepoImpl(
            scope,
            service,
            modelSettingsProvider,
            analyticsTracker,
            shareLinkRepository,
            featureConfig,
            purchaseRepository,
            conversationHistory,
            chatItem,
            chatClientProvider,
        )
    }

    companion object
}
