/*
 * Renames a conversation with an UpdateConversation request that holds only the id and
 * custom_title. MediaGrokHistoryRepository.updateConversationTitle runs it inside executeGrpcCall
 * and returns the wrapped result.
 */
package app.grok.conversation2

import conversation.ImageConversation
import grok_api.ChatClient
import grok_api.UpdateConversationRequest
import grok_api.UpdateConversationResponse

suspend fun ChatClient.UpdateConversationTitleCall(
    conversation: ImageConversation,
    title: String,
): UpdateConversationResponse {
    val call = UpdateConversation()
    return call.execute(
        UpdateConversationRequest(
            conversation_id = conversation.conversationId,
            custom_title = title,
        ),
    )
}
