package access

import app.auth.SignedInCredentials

/** Who may use the home's prompt overlay (PageContent kind 1). */
object AccessChecks {
    /** A signed-in user is allowed when the account names its user. */
    fun isAllowed(user: SignedInCredentials): Boolean = user.userId.isNotBlank()
}
