/*
 * Sets or clears a conversation's pinned flag with an UpdateConversation request that holds only
 * the id and pinned, so no title is sent. The response is returned unchanged.
 */
package app.grok.conversation2

import conversation.ImageConversation
import grok_api.ChatClient
import grok_api.UpdateConversationRequest
import grok_api.UpdateConversationResponse

suspend fun ChatClient.UpdateConversationPinnedCall(
    conversation: ImageConversation,
    pinned: Boolean,
): UpdateConversationResponse {
    val call = UpdateConversation()
    return call.execute(
        UpdateConversationRequest(
            conversation_id = conversation.conversationId,
            pinned = pinned,
        ),
    )
}
