/*
 * Runs the soft_delete_all_conversations RPC through the chat client. A failure sends
 * UserDeleteFailed, the same event a failed user deletion sends. On success, ConversationsCleared
 * is first emitted to conversationEvents, and ConversationsDeleted is sent afterwards.
 */
package app.settings.state

import app.conversations.ConversationsCleared
import app.network.executeRpc
import settings.SoftDeleteAllConversationsCall
import app.network.result.ApiFailure
import app.network.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope

class DeleteAllConversationsJob(private val controller: FeedbackSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val grpcGateway = controller.gateway
        val userServiceStub = grpcGateway.clients.chat()
        when (executeRpc(userServiceStub, grpcGateway.callConfig, grpcGateway.analytics, "soft_delete_all_conversations", SoftDeleteAllConversationsCall())) {
            is ApiFailure -> controller.events.send(UserDeleteFailed)
            is ApiSuccess -> {
                controller.conversationEvents.emit(ConversationsCleared)
                controller.events.send(ConversationsDeleted)
            }
        }
    }
}
