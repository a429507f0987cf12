package app.auth2

import app.auth.StartMfaVerificationRequest
import okio.ByteString
import auth_frontend.AuthFrontendClient

/** Initiates the Multi-Factor Authentication (MFA) process for the user's account. */
class MfaVerificationStarter(private val _proactiveRefresh: String) {
  /**
   * Sends the constructor string with a fixed second argument and default bytes, returning the
   * call's result.
   */
  suspend operator fun invoke(client: AuthFrontendClient) =
      client
          .StartMfaVerification()
          .execute(StartMfaVerificationRequest(_proactiveRefresh, "vendor.example", ByteString.EMPTY))
}
