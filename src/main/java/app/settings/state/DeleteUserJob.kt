/*
 * Runs the soft_delete_user RPC through the auth frontend client. A failure sends
 * UserDeleteFailed. On success, the stored session is cleared by setting it to null before
 * UserDeleted is sent, so the session is already gone when that event goes out.
 */
package app.settings.state

import app.network.executeRpc
import settings.SoftDeleteUserCall
import app.network.result.ApiFailure
import app.network.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope

class DeleteUserJob(private val controller: FeedbackSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val grpcGateway = controller.gateway
        when (executeRpc(grpcGateway.clients.authFrontend(), grpcGateway.callConfig, grpcGateway.analytics, "soft_delete_user", SoftDeleteUserCall())) {
            is ApiFailure -> controller.events.send(UserDeleteFailed)
            is ApiSuccess -> {
                controller.sessionStore.setSession(null)
                controller.events.send(UserDeleted)
            }
        }
    }
}
