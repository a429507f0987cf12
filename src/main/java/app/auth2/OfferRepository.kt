/*
 * Wraps a single backend call whose outcome comes back as a FailureResult value rather than as a
 * thrown error.
 */
package app.auth2

import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.result.FailureResult
import app.subscriptions.SubscriptionRepository
import app.ui.support.executeGrpcCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The SuperGrok offer of the signed-in account: [refresh] asks the backend to check the account's
 * X subscription again (`AuthFrontend/RefreshXSubscriptionStatus`); the status itself reaches the
 * app through [credentialsRepository]. The call runs in the service scope, so leaving the screen
 * that asked does not cancel it.
 */
class OfferRepository(
    val registry: ServiceRegistry,
    private val analytics: AnalyticsTracker,
    private val serviceScope: dagger.Lazy<*>,
    val credentialsRepository: SubscriptionRepository,
) {
    /** A failed call (backend error, no network) is logged and handed back; nothing changes. */
    suspend fun refresh(): FailureResult<Unit> =
        (serviceScope.get() as CoroutineScope).async {
            // The scope is taken from the Lazy and cast on every call. async starts the call in
            // that scope and await only waits for it, so a cancelled caller stops waiting while
            // the call itself runs on.
            registry.authFrontend.executeGrpcCall(null, analytics, "RefreshXSubscriptionStatus") { RefreshSubscriptionStatus()(this) }
        }.await()
}
