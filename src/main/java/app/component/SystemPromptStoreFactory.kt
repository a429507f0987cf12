/*
 * Builds SystemPromptStore for Dagger: get() asks each provider for an instance on every call and
 * passes them to newInstance, which calls the constructor in the same parameter order.
 */
package app.component

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry

class SystemPromptStoreFactory(
    val grpcService: javax.inject.Provider<ServiceRegistry>,
    val authInitialisationUseCase: dagger.internal.DelegateFactory<PurchaseRepository>,
    val grokAnalytics: javax.inject.Provider<AnalyticsTracker>,
    val configManager: javax.inject.Provider<PresetsLoader>,
) : dagger.internal.Factory<SystemPromptStore> {
    companion object {
        fun newInstance(
            grpcService: ServiceRegistry,
            authInitialisationUseCase: PurchaseRepository,
            grokAnalytics: AnalyticsTracker,
            configManager: PresetsLoader,
        ) = SystemPromptStore(
            grpcService,
            authInitialisationUseCase,
            grokAnalytics,
            configManager
        )
    }

    /**
     * The purchase repository is read through a DelegateFactory, whose delegate Dagger sets after
     * construction, so get() needs that delegate in place.
     */
    override fun get(): SystemPromptStore = newInstance(
        grpcService.get(),
        authInitialisationUseCase.get(),
        grokAnalytics.get(),
        configManager.get()
    )
}
