/*
 * Holds the backend service registry, the auth initialisation use case and the analytics tracker
 * that remote calls need, and builds that holder from three providers. Each call to get reads all
 * three providers again and returns a new holder.
 */
package remote

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory
import javax.inject.Provider

/** The user's remote calls to the backend: its services, once the sign-in has initialised, and their analytics. */
class RemoteRepository(val grokGrpcService: ServiceRegistry, val authInitialisationUseCase: PurchaseRepository, val analytics: AnalyticsTracker)

class RemoteRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
) : Provider<RemoteRepository> {
    /**
     * The constructor takes the service registry first, so the arguments are in a different order
     * from the factory's fields.
     */
    override fun get(): RemoteRepository = RemoteRepository(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get())
}
