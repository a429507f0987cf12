package app.subscription

import app.auth.SignedInCredentials
import credentials.CredentialsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/** The signed-in account's subscription, as the device's account store keeps it. */
class SubscriptionRepository(private val credentials: CredentialsRepository) {
    /** Each later change of the subscription (tier), or of signing in or out; not the current one. */
    val updates: Flow<String?> = credentials.credentials
        .map { (it as? SignedInCredentials)?.let { account -> "${account.userId}:${account.subscriptionType}" } }
        .distinctUntilChanged()
        .drop(1)
}
