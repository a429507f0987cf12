/*
 * Maps the credentials flow to a profile model. Signed-in credentials give their user fields,
 * anything else gives null, and repeated equal values are dropped.
 */
package app.profile

import app.auth.SignedInCredentials
import credentials.CredentialsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The signed-in user's profile as the settings show it (name, handle, e-mail). */
data class getMainPostS_SuccessModelAll(
    val userId: String,
    val username: String?,
    val displayName: String?,
    val email: String?,
)

/** The signed-in user's profile, following the account store: null while nobody is signed in. */
class UserDataStore(private val credentialsRepository: CredentialsRepository) {
    /**
     * distinctUntilChanged uses the data class's equality. A credentials emission that yields the
     * same four fields, or another null, emits nothing new.
     */
    val updates: Flow<getMainPostS_SuccessModelAll?> =
        credentialsRepository.credentials
            .map { credentials ->
                (credentials as? SignedInCredentials)?.let {
                    // The signed-in credentials' userId, username, displayName and email are
                    // copied in that order.
                    getMainPostS_SuccessModelAll(it.userId, it.username, it.displayName, it.email)
                }
            }
            .distinctUntilChanged()
}
