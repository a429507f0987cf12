package signin

import common.SignInMethod
import kotlinx.datetime.Instant

/** The backend's answer that the account signs in another way: the challenge's [token] and the ways it offers. */
data class OAuthChallenge(val token: String, val methods: List<SignInMethod>)

/** A session on the backend: its user, its id, the cookie that carries it, its status and when it ends. */
data class Session(
    val userId: String,
    val sessionId: String,
    val cookie: String,
    val status: SessionStatus,
    val expiresAt: Instant?,
)

/** The status of a [Session]. */
enum class SessionStatus { InvalidStatus, Pending, Confirmed }

/** The backend's answer that the user is signed in with [session]. */
data class SignedIn(val session: Session)
