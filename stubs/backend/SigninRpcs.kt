// Part signin of the backend stand-in: the e-mail sign-in of the auth frontend. The sign-in service is
// not rebuilt: this plain stand-in "mails" a code by keeping it (and printing it), and answers a right
// code with a session.
package stubs.backend

import auth.AuthResponse
import auth.SessionData
import auth.SessionInfo
import auth.SessionStatusType
import auth.StartEmailSignInRequest
import auth.VerifyEmailCodeRequest
import com.squareup.wire.ProtoAdapter
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant

/**
 * `StartEmailSignIn` makes a six-digit code for the address and keeps it in [outbox] (the mail the
 * stand-in would send); a blank address or one without `@` is `INVALID_ARGUMENT`. `VerifyEmailCode`
 * answers the address's last code with a confirmed session of the address's user (one user id an
 * address, a new cookie each time, 30 days); the code is then used up. No code sent is
 * `FAILED_PRECONDITION`, another code `INVALID_ARGUMENT`.
 */
class SigninRpcs {
    val outbox = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val users = HashMap<String, String>()
    private val random = SecureRandom()
    private var sessions = 0

    val byPath: Map<String, StandInRpcs.Rpc<*, *>> = mapOf(
        "/auth_frontend.AuthFrontend/StartEmailSignIn" to StandInRpcs.Rpc(StartEmailSignInRequest.ADAPTER, ProtoAdapter.EMPTY) {
            if (!it.email.contains('@')) throw StandInRpcs.Status(3, "not an e-mail address: ${it.email}")
            val code = (0 until CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
            outbox[it.email] = code
            println("stand-in: the sign-in code for ${it.email} is $code")
            listOf(Unit)
        },
        "/auth_frontend.AuthFrontend/VerifyEmailCode" to StandInRpcs.Rpc(VerifyEmailCodeRequest.ADAPTER, AuthResponse.ADAPTER) {
            val code = outbox[it.email] ?: throw StandInRpcs.Status(9, "no code was sent to ${it.email}")
            if (it.code != code) throw StandInRpcs.Status(3, "wrong code")
            outbox.remove(it.email)
            val userId = users.getOrPut(it.email) { "user-${users.size + 1}" }
            val session = ++sessions
            val info = SessionInfo(userId, "session-$session", SessionStatusType.SESSION_STATUS_CONFIRMED, Instant.now().plus(Duration.ofDays(30)))
            listOf(AuthResponse(sessionData = SessionData("cookie-$session-${random.nextInt(1_000_000)}", info)))
        },
    )

    companion object {
        const val CODE_LENGTH = 6
    }
}
