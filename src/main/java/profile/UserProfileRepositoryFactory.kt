/*
 * Provides a new UserDataStore on every get, built from the credentials repository current at that
 * moment. get resolves only that provider, so building a profile store does not depend on the
 * DelegateFactory's delegate having been set.
 */
package profile

import app.auth2.OfferRepository
import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.profile.UserDataStore
import credentials.CredentialsRepository
import dagger.internal.DelegateFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** The signed-in user's profile, as the account store holds it. */
class UserProfileRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val authService: Provider<OfferRepository>,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val userScope: Provider<CoroutineScope>,
) : Provider<UserDataStore> {
    override fun get(): UserDataStore = UserDataStore(credentialsRepository.get())
}
