/*
 * Builds the usage repository from three graph providers.
 */
package usage

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory
import javax.inject.Provider

/** The user's usage of the backend (what the account's tier allows): its services and their analytics. */
class UsageRepository(val grokGrpcService: ServiceRegistry, val authInitialisationUseCase: PurchaseRepository, val analytics: AnalyticsTracker)

/**
 * Every get resolves all three providers again and builds a new repository. The DelegateFactory
 * must have its delegate set before the first get.
 */
class UsageRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
) : Provider<UsageRepository> {
    /**
     * The providers are resolved in the order service, auth, analytics, which differs from the
     * constructor's parameter order.
     */
    override fun get(): UsageRepository = UsageRepository(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get())
}
