/*
 * Asks the auth frontend service to soft-delete the user account.
 */
package settings

import auth_frontend.AuthFrontendClient

class SoftDeleteUserCall {
  suspend operator fun invoke(authClient: AuthFrontendClient) {
    authClient.SoftDeleteUser().execute(request = Unit)
  }
}
