package app.grok

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.chat3.StateHolder
import credentials.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import preferences.UserPreferencesDataStoreFactory
import app.client.di.DelegatingProvider
import app.grok.session.ServiceRegistry

/**
 * Every dependency is resolved again on each get(), so instances are never shared between calls
 * unless the providers share them.
 */
public class ModelSelectorFactory(
    private val credentialsRepository: Te.a_2<SubscriptionRepository>,
    private val featureConfigRepository: Te.a_2<FeatureConfigRepository>,
    private val grokService: Te.a_2<ServiceRegistry>,
    private val authInitialisationUseCase: DelegatingProvider,
    private val activeConversationState: Te.a_2<StateHolder>,
    private val grokAnalytics: Te.a_2<AnalyticsTracker>,
    private val modelSourceProvider: GrokConfigManagerFactory,
    private val userPreferencesDataStoreFactory: Te.a_2<UserPreferencesDataStoreFactory>,
    private val scope: ae.b_2<CoroutineScope>
) : ae.c_2<ModelSelector> {

    /**
     * Each call builds a new ModelSelector, and each one starts its own fetch in init.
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
