/*
 * Fills each lateinit member of the messaging service from its provider when the service calls
 * injectMembers in onCreate. Each member is resolved once per injection. The message handler comes
 * through MessageHandlerProvider, so the service gets the one handler that provider holds.
 */
package pushservice

import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import chat.ChatRepository
import credentials.CredentialsRepository
import dagger.MembersInjector
import javax.inject.Provider

/** Fills the push service's members from the app's graph (the service asks for it in onCreate). */
class PushServiceMembersInjector(
    private val analytics: Provider<AnalyticsTracker>,
    private val featureConfigRepository: Provider<FeatureConfigRepository>,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val chatRepository: Provider<ChatRepository>,
    private val messageHandler: Provider<MessageHandlerProvider>,
) : MembersInjector<GrokMessagingService> {
    override fun injectMembers(instance: GrokMessagingService) {
        instance.analytics = analytics.get()
        instance.featureConfigRepository = featureConfigRepository.get()
        instance.credentialsRepository = credentialsRepository.get()
        instance.chatRepository = chatRepository.get()
        // The first get yields the provider and the second yields the handler it wraps.
        instance.messageHandler = messageHandler.get().get()
    }
}
