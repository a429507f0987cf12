/*
 * Sends a delete request for one conversation through the view model's chat gRPC client, passing
 * the user id, analytics and a call name, and returns the call's untyped result.
 */
package app.grok.state

import app.grok.conversation2.DeleteConversationRequest
import app.ui.support.executeGrpcCall
import ids.ItemId

class DeleteConversationJob(
    private val viewModel: RecentlyDeletedViewModel,
    private val itemId: ItemId,
) {
    suspend fun run(): Any? {
        return viewModel.api.grpc.chatClient().executeGrpcCall(
            viewModel.api.userId,
            viewModel.api.analytics,
            "delete_conversation",
            DeleteConversationRequest(itemId, viewModel.api)
        )
    }
}
