package app.subscription

import accounts.currentSession
import credentials.CredentialsRepository
import session.PaidSession

/** Whether the signed-in account has SuperGrok (a paid tier); never for a user who has not signed in. */
fun supergrokEnabled(credentialsRepository: CredentialsRepository): Boolean =
    (currentSession(credentialsRepository) as? PaidSession)?.let { it.isPro() || it.isHeavy() } == true
