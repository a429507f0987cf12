/*
 * Adapts the injected providers to ModelSelectorFactory and serves its selectors. The constructor
 * builds that factory once, casting the loosely typed state and analytics providers to the types
 * it expects. It also calls userScope.get() right then and wraps the scope in an InstanceFactory.
 * So the user's scope must be available when this factory is made, and every selector uses that
 * same scope.
 */
package models

import app.auth2.PurchaseRepository
import app.chat3.StateHolder
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.ModelSelector
import app.grok.ModelSelectorFactory
import app.grok.session.ServiceRegistry
import credentials.CredentialsRepository
import dagger.internal.DelegateFactory
import dagger.internal.InstanceFactory
import preferences.UserPreferencesDataStoreFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The user's chat models (fetched, chosen and stored): the model selector's repository, made by
 * app.grok.ModelSelectorFactory in the user's scope.
 */
class GrokModelRepoFactory(
    credentialsRepository: Provider<CredentialsRepository>,
    featureConfigRepository: Provider<FeatureConfigRepository>,
    grokGrpcService: Provider<ServiceRegistry>,
    authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    activeConversationState: Provider<*>,
    grokAnalytics: Provider<out AnalyticsTracker>,
    modelAvailability: ModelAvailabilityFactory,
    userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
    userScope: Provider<CoroutineScope>,
) : Provider<ModelSelector> {
    /**
     * The casts are unchecked, so a provider of another type goes unnoticed here and shows only
     * where its value is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private val factory = ModelSelectorFactory(
        credentialsRepository, featureConfigRepository, grokGrpcService,
        authInitialisationUseCase, activeConversationState as Provider<StateHolder>, grokAnalytics as Provider<AnalyticsTracker>,
        modelAvailability, userPreferencesDataStoreFactory, InstanceFactory.create(userScope.get()) as InstanceFactory<CoroutineScope>,
    )

    override fun get(): ModelSelector = factory.get()
}

/** Which models the account may use, from the remote config. */
typealias ModelAvailabilityFactory = app.grok.GrokConfigManagerFactory
