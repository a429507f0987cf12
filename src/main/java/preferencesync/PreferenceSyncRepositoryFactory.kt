/*
 * Assembles a PreferenceSyncRepository on every get. It resolves each of the five providers at
 * that moment and passes the results in constructor order, so each call yields a new repository
 * holding the dependencies current then.
 */
package preferencesync

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import preferences.UserPreferencesDataStoreFactory

/** The user's preferences kept in step with the backend, in the user's scope. */
class PreferenceSyncRepository(
    val authInitialisationUseCase: PurchaseRepository,
    val preferences: UserPreferencesDataStoreFactory,
    val grokGrpcService: ServiceRegistry,
    val analytics: AnalyticsTracker,
    val scope: CoroutineScope,
)

/**
 * authInitialisationUseCase comes through a Dagger DelegateFactory, which breaks a dependency
 * cycle. get must not run before that factory's delegate has been set, or the call fails.
 */
class PreferenceSyncRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val preferences: Provider<UserPreferencesDataStoreFactory>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val userScope: Provider<CoroutineScope>,
) : Provider<PreferenceSyncRepository> {
    override fun get(): PreferenceSyncRepository = PreferenceSyncRepository(
        authInitialisationUseCase.get(), preferences.get(), grokGrpcService.get(), analytics.get(), userScope.get(),
    )
}
