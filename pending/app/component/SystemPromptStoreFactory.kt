package app.component

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry

/**
 * Provider that builds a fresh SystemPromptStore on every get(). It resolves each dependency from
 * its own provider at that moment.
 */
class SystemPromptStoreFactory(
    val grpcService: Te.a_2<ServiceRegistry>,
    val authInitialisationUseCase: Q.b_2<PurchaseRepository>,
    val grokAnalytics: Te.a_2<AnalyticsTracker>,
    val configManager: cd.f_2<PresetsLoader>,
) : ae.c_2<SystemPromptStore> {
    companion object {
        /**
         * Builds the store from ready instances, without going through providers.
         */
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

    override fun get(): SystemPromptStore = newInstance(
        grpcService.get(),
        authInitialisationUseCase.get(),
        grokAnalytics.get(),
        configManager.get()
    )
}
