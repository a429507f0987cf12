/*
 * Models who is using the app as a sealed type, so a when over Credentials needs only the two
 * cases below, and userId is null exactly when nobody is signed in.
 */
package app.auth

/** Who uses the app: a signed-in account or nobody. */
sealed interface Credentials {
    /** The account's user id; null when signed out. */
    val userId: String?
}

/** A signed-in account, as the device's account store keeps it. */
data class SignedInCredentials(
    override val userId: String,
    val email: String?,
    val username: String?,
    val displayName: String?,
    val subscriptionType: String? = null,
    val subscriptionSource: String? = null,
) : Credentials

/** Nobody is signed in. */
object SignedOutCredentials : Credentials {
    override val userId: String? = null
}
