/*
 * Turns the credentials store's stream into subscription state, and clears the stored session when
 * the backend reports no paid one. Both flows map the same credentials flow, give null whenever no
 * account is signed in, and skip values equal to the previous one. For user u1 moving from tier A
 * to tier B, updates emits only "u1:B", because drop(1) discards the first key.
 */
package app.subscriptions

import app.auth.SignedInCredentials
import app.grok.settings.SubscriptionStatus2
import app.settings.state.SessionStore
import credentials.CredentialsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import session.PaidSession
import session.Session

/**
 * The signed-in account's subscription and session. The status follows the account store
 * ([CredentialsRepository]: its `subscription_type` and `subscription_source`); nobody signed in
 * has none. Nothing here buys or grants a subscription.
 */
class SubscriptionRepository(
    private val credentialsRepository: CredentialsRepository,
    private val sessionStore: SessionStore,
) {
    /**
     * A status that equals the previous one, by SubscriptionStatus2's equals, is not emitted
     * again.
     */
    val subscriptionStatus: Flow<SubscriptionStatus2?> =
        credentialsRepository.credentials
            .map { (it as? SignedInCredentials)?.let { c -> SubscriptionStatus2(c.subscriptionType, c.subscriptionSource) } }
            .distinctUntilChanged()

    /** Each later change of the subscription (tier), or of signing in or out; not the current one. */
    val updates: Flow<String?> = credentialsRepository.credentials
        .map { (it as? SignedInCredentials)?.let { account -> "${account.userId}:${account.subscriptionType}" } }
        .distinctUntilChanged()
        .drop(1)

    /**
     * The session the backend now reports: none (null) or nobody signed in ends it (signs the user
     * out); a signed-in account's session stays as the account store holds it.
     */
    suspend fun update(session: Session?) {
        // Only a PaidSession leaves the store as it is; null or any other Session clears it, and
        // nothing here ever stores a session.
        if (session !is PaidSession) sessionStore.setSession(null)
    }
}
