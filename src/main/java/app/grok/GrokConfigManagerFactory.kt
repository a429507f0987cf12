package app.grok

import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import credentials.CredentialsRepository as SubscriptionRepository
import app.feedback.FeatureConfigRepository

class GrokConfigManagerFactory(
    private val credentialsRepository: a_2<SubscriptionRepository>,
    private val featureConfigRepository: a_2<FeatureConfigRepository>
) : c_2<GrokConfigManager> {
    /**
     * Both repositories are resolved on every call, so each get() returns a new GrokConfigManager.
     */
    override fun get(): GrokConfigManager {
        return newInstance(
            credentialsRepository.get(),
            featureConfigRepository.get()
        )
    }

    companion object {
        /**
         * Builds a manager from repositories that are already resolved.
         */
        fun newInstance(
            credentialsRepository: SubscriptionRepository,
            featureConfigRepository: FeatureConfigRepository
        ): GrokConfigManager {
            return GrokConfigManager(credentialsRepository, featureConfigRepository)
        }
    }
}
