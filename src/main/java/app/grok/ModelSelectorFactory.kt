/*
 * A Dagger factory that builds a new ModelSelector on each get(), resolving every dependency
 * through its provider at that moment. Because the constructor launches a fetch, each call also
 * starts a model load on the provided scope.
 */
package app.grok

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.chat3.StateHolder
import credentials.CredentialsRepository as SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import preferences.UserPreferencesDataStoreFactory
import dagger.internal.DelegateFactory
import app.grok.session.ServiceRegistry

public class ModelSelectorFactory(
    private val credentialsRepository: javax.inject.Provider<SubscriptionRepository>,
    private val featureConfigRepository: javax.inject.Provider<FeatureConfigRepository>,
    private val grokService: javax.inject.Provider<ServiceRegistry>,
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val activeConversationState: javax.inject.Provider<StateHolder>,
    private val grokAnalytics: javax.inject.Provider<AnalyticsTracker>,
    private val modelSourceProvider: GrokConfigManagerFactory,
    private val userPreferencesDataStoreFactory: javax.inject.Provider<UserPreferencesDataStoreFactory>,
    private val scope: dagger.internal.InstanceFactory<CoroutineScope>
) : dagger.internal.Factory<ModelSelector> {

    /**
     * No instance is cached here, so callers that need one shared selector must scope it
     * elsewhere.
     */
    public override fun get(): ModelSelector {
        return ModelSelector(
            credentialsRepository.get(),
            featureConfigRepository.get(),
            grokService.get(),
            authInitialisationUseCase.get(),
            activeConversationState.get(),
            grokAnalytics.get(),
            modelSourceProvider.get(),
            userPreferencesDataStoreFactory.get(),
            scope.get()
        )
    }
}
