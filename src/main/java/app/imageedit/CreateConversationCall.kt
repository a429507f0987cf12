/*
 * Creates a conversation through the given chat client's CreateConversation call and returns the
 * resulting Conversation.
 */
package app.imageedit

import grok_api.ChatClient
import grok_api.Conversation
import grok_api.CreateConversationRequest

class CreateConversationCall : suspend (ChatClient) -> Conversation {
  override suspend operator fun invoke(client: ChatClient) =
      client.CreateConversation().execute(CreateConversationRequest("", true))
}
