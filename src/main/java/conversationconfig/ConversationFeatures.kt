/*
 * Wraps the feature config repository in a holder and supplies a provider that builds one per
 * call.
 */
package conversationconfig

import app.feedback.FeatureConfigRepository
import javax.inject.Provider

/** The conversation features the remote config turns on, read from the user's feature config. */
class ConversationFeatures(val featureConfigRepository: FeatureConfigRepository)

/**
 * Asks the injected provider for the repository at each get, not at construction.
 */
class ConversationFeaturesFactory(private val featureConfigRepository: Provider<out FeatureConfigRepository>) : Provider<ConversationFeatures> {
    override fun get(): ConversationFeatures = ConversationFeatures(featureConfigRepository.get())
}
