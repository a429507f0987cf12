/*
 * Dagger factory that resolves the credentials and feature config providers on each get call and
 * hands them to newInstance. Nothing is cached, so every get builds a separate GrokConfigManager.
 */
package app.grok

import javax.inject.Provider
import dagger.internal.Factory
import credentials.CredentialsRepository as SubscriptionRepository
import app.feedback.FeatureConfigRepository

class GrokConfigManagerFactory(
    private val credentialsRepository: Provider<SubscriptionRepository>,
    private val featureConfigRepository: Provider<FeatureConfigRepository>
) : Factory<GrokConfigManager> {
    override fun get(): GrokConfigManager {
        return newInstance(
            credentialsRepository.get(),
            featureConfigRepository.get()
        )
    }

    companion object {
        /**
         * Builds the manager directly when the dependencies are already in hand.
         */
        fun newInstance(
            credentialsRepository: SubscriptionRepository,
            featureConfigRepository: FeatureConfigRepository
        ): GrokConfigManager {
            return GrokConfigManager(credentialsRepository, featureConfigRepository)
        }
    }
}
