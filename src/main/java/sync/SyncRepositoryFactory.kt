/*
 * Holds the backend service registry, the auth initialisation use case and the analytics tracker
 * that sync calls need, and builds that holder from three providers. Each get reads all three
 * providers again and returns a new holder.
 */
package sync

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory
import javax.inject.Provider

/** The user's sync with the backend: its services once the sign-in has initialised, and their analytics. */
class SyncRepository(val grokGrpcService: ServiceRegistry, val authInitialisationUseCase: PurchaseRepository, val analytics: AnalyticsTracker)

class SyncRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
) : Provider<SyncRepository> {
    /**
     * The constructor takes the service registry first, so the arguments are in a different order
     * from the factory's fields.
     */
    override fun get(): SyncRepository = SyncRepository(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get())
}
