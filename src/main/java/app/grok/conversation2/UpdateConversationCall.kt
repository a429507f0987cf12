/*
 * Sets a conversation's custom title through UpdateConversation, sending only the id and the new
 * title and returning the server's response. The request is identical to the one
 * UpdateConversationTitleCall builds.
 */
package app.grok.conversation2

import conversation.ImageConversation
import grok_api.ChatClient
import grok_api.UpdateConversationRequest
import grok_api.UpdateConversationResponse

suspend fun ChatClient.UpdateConversationCall(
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
