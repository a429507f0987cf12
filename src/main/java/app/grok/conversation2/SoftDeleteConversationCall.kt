/*
 * Builds the same request as softDeleteConversationCall under a capitalised name. Only the
 * conversation id is sent, and the call's response is not returned.
 */
package app.grok.conversation2

import conversation.ImageConversation
import grok_api.ChatClient
import grok_api.SoftDeleteConversationRequest

suspend fun ChatClient.SoftDeleteConversationCall(conversation: ImageConversation) {
    val call = SoftDeleteConversation()
    call.execute(
        SoftDeleteConversationRequest(
            conversation_id = conversation.conversationId,
        ),
    )
}
