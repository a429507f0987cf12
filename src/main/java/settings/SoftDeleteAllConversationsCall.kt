/*
 * Asks the chat service to soft-delete all conversations, sending a default-constructed request.
 */
package settings

import grok_api.ChatClient
import grok_api.SoftDeleteAllConversationsRequest

class SoftDeleteAllConversationsCall {
  suspend operator fun invoke(chatClient: ChatClient) {
    chatClient.SoftDeleteAllConversations().execute(request = SoftDeleteAllConversationsRequest())
  }
}
