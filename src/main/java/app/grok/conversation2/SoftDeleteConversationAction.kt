/*
 * Soft-deletes an image conversation with a request that carries only its conversation id. The
 * call's response is dropped and the function returns Unit.
 */
package app.grok.conversation2

import conversation.ImageConversation
import grok_api.ChatClient
import grok_api.SoftDeleteConversationRequest

suspend fun ChatClient.softDeleteConversationCall(conversation: ImageConversation) {
    val call = SoftDeleteConversation()
    call.execute(
        SoftDeleteConversationRequest(
            conversation_id = conversation.conversationId,
        ),
    )
}
