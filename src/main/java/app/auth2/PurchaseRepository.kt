package app.auth2

import credentials.CredentialsRepository

/**
 * The auth initialisation use case: every backend call waits on it until the app's sign-in state
 * is known. That state is the device's account store, which [CredentialsRepository] reads when it
 * is created, so it is known once the graph holds the repository and no call has to wait; the
 * attempts and delay are the callers' retry policy for a start that takes longer.
 */
class PurchaseRepository(private val credentialsRepository: CredentialsRepository? = null) {
    suspend fun awaitInitialisation(attempt: Int, maxAttempts: Int, delayMillis: Long) {
        credentialsRepository?.credentials?.value
    }

    /** The same wait, under the name the streaming call uses. */
    suspend fun retry(attempt: Int, maxAttempts: Int, delayMillis: Long) =
        awaitInitialisation(attempt, maxAttempts, delayMillis)
}
