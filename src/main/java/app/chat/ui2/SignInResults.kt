/*
 * Maps a sign-in response to an Outcome: an OAuth challenge listing the supported methods, a
 * signed-in session, or a failure that names the first problem found.
 */
package app.chat.ui2

import app.common.failure as failureOf
import auth.AuthResponse
import common.SignInMethod
import kotlinx.datetime.toKotlinInstant
import outcome.Failure
import outcome.Outcome
import outcome.Success
import signin.OAuthChallenge
import signin.Session
import signin.SessionStatus
import signin.SignedIn

/**
 * OAuth data takes precedence over session data. A response with neither is a failure, as is an
 * OAuth challenge that offers no supported method.
 */
fun toSignInResult(response: AuthResponse): Outcome<Any> {
    val oauthData = response.oauthData
    val result: Outcome<Any>
    if (oauthData != null) {
        val token = oauthData.token
        if (token == null) {
            result = failureOf("Missing OAuth data token")
        } else {
            // Methods are collected in the response's order: ordinals [0, 2, 4, 1] give [GOOGLE,
            // EMAIL].
            val supportedMethods = ArrayList<SignInMethod>()
            val methods = oauthData.methods
            for (method in methods) {
                // Ordinals 0, 4 and 5 are skipped. Any other unmapped ordinal throws.
                val signInMethod = when (method.ordinal) {
                    0 -> null
                    1 -> SignInMethod.EMAIL
                    2 -> SignInMethod.GOOGLE
                    3 -> SignInMethod.X
                    4, 5 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (signInMethod != null) {
                    supportedMethods.add(signInMethod)
                }
            }
            // A list of only skipped ordinals ends here, and the failure's exception carries the
            // original method list in its message.
            result = if (supportedMethods.isEmpty()) {
                Failure(
                    "No supported sign in methods found",
                    IllegalStateException("No supported methods found in: $methods"),
                )
            } else {
                Success(OAuthChallenge(token, supportedMethods))
            }
        }
    } else {
        val sessionData = response.sessionData
        if (sessionData != null) {
            // The checks run in order: cookie, then session info, then session id. A response
            // lacking several of them therefore reports only the cookie.
            if (sessionData.cookie.isBlank()) {
                result = failureOf("Session cookie is empty")
            } else {
                val sessionInfo = sessionData.sessionInfo
                if (sessionInfo == null) {
                    result = failureOf("Session ID is null")
                } else if (sessionInfo.sessionId.isBlank()) {
                    result = failureOf("Session ID is empty")
                } else {
                    // A missing expiry is kept as null.
                    val expiresAt = sessionInfo.expiresAt?.toKotlinInstant()
                    // Status ordinals 0 to 2 map to InvalidStatus, Pending and Confirmed. Any
                    // higher ordinal throws out of this function rather than becoming a failure.
                    val status = when (sessionInfo.status.ordinal) {
                        0 -> SessionStatus.InvalidStatus
                        1 -> SessionStatus.Pending
                        2 -> SessionStatus.Confirmed
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The cookie comes from the session data, and the ids and status come from its
                    // session info.
                    val session = Session(sessionInfo.userId, sessionInfo.sessionId, sessionData.cookie, status, expiresAt)
                    result = Success(SignedIn(session))
                }
            }
        } else {
            // With neither OAuth nor session data, the response's own text goes into the
            // exception.
            result = Failure("Empty response", IllegalStateException("Empty response: $response"))
        }
    }
    return result
}
