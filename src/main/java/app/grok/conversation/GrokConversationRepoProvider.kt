/*
 * Builds a GrokConversationRepoImpl by resolving each injected provider and passing the results to
 * its constructor in parameter order. Every call to get resolves the dependencies again and
 * returns a new instance, so each call also starts the constructor's collector again. The chat
 * client provider is not injected but read from ProviderHolder.instance.
 */
package app.grok.conversation

import app.auth2.PurchaseRepository
import chat.ChatItem
import client.ChatClientProvider
import javax.inject.Provider
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import grok.ModelSettingsProvider
import history.ConversationHistory
import holders.ProviderHolder
import kotlinx.coroutines.CoroutineScope
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory

class GrokConversationRepoProvider(
    val coroutineScope: Provider<out CoroutineScope>,
    val grokGrpcService: Provider<ServiceRegistry>,
    val grokModelRepo: Provider<out ModelSettingsProvider>,
    val grokAnalytics: Provider<out AnalyticsTracker>,
    val shareConversationRepo: Provider<ShareLinkRepository>,
    val featureConfigRepository: Provider<out FeatureConfigRepository>,
    val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    val historyEvents: Provider<ConversationHistory>,
    val delegateProvider: Provider<ChatItem>,
) : dagger.internal.Provider<GrokConversationRepoImpl> {

    override fun get(): GrokConversationRepoImpl {
        val scope = coroutineScope.get()
        val service = grokGrpcService.get()
        val modelSettingsProvider = grokModelRepo.get()
        val analyticsTracker = grokAnalytics.get()
        val shareLinkRepository = shareConversationRepo.get()
        val featureConfig = featureConfigRepository.get()
        // authInitialisationUseCase is a Dagger DelegateFactory, so get works only after its
        // delegate has been set.
        val purchaseRepository = authInitialisationUseCase.get()
        val conversationHistory = historyEvents.get()
        val chatItem = delegateProvider.get()
        // The object held by ProviderHolder.instance must be a ChatClientProvider, or this cast
        // throws ClassCastException.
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
