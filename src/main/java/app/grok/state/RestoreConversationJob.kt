/*
 * Asks the chat gRPC client to restore one soft-deleted conversation, passing the user id,
 * analytics and a call name, and returns the call's untyped result.
 */
package app.grok.state

import app.grok.conversation2.RestoreConversationRequest
import app.ui.support.executeGrpcCall
import ids.ItemId

class RestoreConversationJob(
    private val viewModel: RecentlyDeletedViewModel,
    private val itemId: ItemId,
) {
    suspend fun run(): Any? {
        return viewModel.api.grpc.chatClient().executeGrpcCall(
            viewModel.api.userId,
            viewModel.api.analytics,
            "restore_soft_deleted_conversation",
            RestoreConversationRequest(itemId, viewModel.api)
        )
    }
}
