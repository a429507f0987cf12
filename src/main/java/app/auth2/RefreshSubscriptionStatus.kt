package app.auth2

import auth_frontend.AuthFrontendClient

/** Sends a request to refresh the X subscription status. */
class RefreshSubscriptionStatus {
  suspend operator fun invoke(client: AuthFrontendClient) {
    // The request carries no payload, so Unit is sent as its body.
    client.RefreshXSubscriptionStatus().execute(Unit)
  }
}
