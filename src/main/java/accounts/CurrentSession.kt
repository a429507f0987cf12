/*
 * Maps the repository's current credentials to a session from a single read of the value, so a
 * later sign-in or sign-out needs a new call.
 */
package accounts

import app.auth.SignedInCredentials
import app.auth.SignedOutCredentials
import credentials.CredentialsRepository
import session.AnonSession
import session.PaidSession
import session.Session

/** The session of the account the device's account store holds now. */
fun currentSession(credentialsRepository: CredentialsRepository): Session =
    when (val credentials = credentialsRepository.credentials.value) {
        is SignedInCredentials -> PaidSession(credentials.userId)
        // Signed-out credentials give the shared AnonSession object, which carries no user id.
        SignedOutCredentials -> AnonSession
    }
