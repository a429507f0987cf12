/*
 * Checks how toSignInResult turns an AuthResponse into an ImageSuccess or an ImageFailure. OAuth
 * data is read before session data, and sign-in methods that have no ProviderType are dropped.
 * Each incomplete answer fails with a text that names what is missing.
 */
package app.chat.ui2

import app.result.ImageFailure
import app.result.ImageSuccess
import app.session.ProviderType
import auth.AuthResponse
import auth.OAuthData
import auth.SessionData
import auth.SessionInfo
import auth.SessionStatusType
import auth.SignInMethodType
import org.junit.Assert.assertEquals
import org.junit.Test
import signin.OAuthChallenge
import signin.SessionStatus
import signin.SignedIn

/** The backend's sign-in answer read as the app's result (AUTH-3): its precedence and its failures. */
class SignInResultsTest {
    /**
     * A pending session that the failure cases copy, each changing one field, so every case trips
     * exactly one check.
     */
    private val session = SessionData("cookie", SessionInfo("user-1", "session-1", SessionStatusType.SESSION_STATUS_PENDING))

    @Test
    fun oauthDataWinsOverSessionDataAndKeepsOnlyTheSupportedMethods() {
        val methods = listOf(SignInMethodType.SIGN_IN_METHOD_UNSPECIFIED, SignInMethodType.SIGN_IN_METHOD_X, SignInMethodType.SIGN_IN_METHOD_EMAIL)
        val result = toSignInResult(AuthResponse(OAuthData("token", methods), session))
        // The unspecified method maps to no provider and is dropped, while X and EMAIL keep their
        // order.
        assertEquals(ImageSuccess(OAuthChallenge("token", listOf(ProviderType.X, ProviderType.EMAIL))), result)

        // With no OAuth data the session data is read; the pending status and the missing expiry
        // pass through unchanged.
        val signedIn = (toSignInResult(AuthResponse(sessionData = session)) as ImageSuccess).value as SignedIn
        assertEquals(SessionStatus.Pending, signedIn.session.status)
        assertEquals(null, signedIn.session.expiresAt)
    }

    @Test
    fun anIncompleteAnswerIsAFailureNamingWhatIsMissing() {
        val answers = mapOf(
            AuthResponse(OAuthData(null, listOf(SignInMethodType.SIGN_IN_METHOD_GOOGLE))) to "Missing OAuth data token",
            AuthResponse(OAuthData("token", listOf(SignInMethodType.SIGN_IN_METHOD_UNSPECIFIED))) to "No supported sign in methods found",
            AuthResponse(sessionData = session.copy(cookie = " ")) to "Session cookie is empty",
            AuthResponse(sessionData = session.copy(sessionInfo = null)) to "Session ID is null",
            AuthResponse(sessionData = session.copy(sessionInfo = session.sessionInfo!!.copy(sessionId = ""))) to "Session ID is empty",
            AuthResponse() to "Empty response",
        )
        // The cast throws if an answer succeeds, so every answer must fail, and with exactly its
        // mapped text.
        for ((answer, failure) in answers) assertEquals(failure, (toSignInResult(answer) as ImageFailure).failure)
    }
}
