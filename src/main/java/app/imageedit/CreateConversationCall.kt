package app.imageedit

import grok_api.ChatClient
import grok_api.CreateConversationRequest

class CreateConversationCall {
  /**
   * Sends an empty string and true, returning the call's result.
   */
  suspend operator fun invoke(client: ChatClient) =
      client.CreateConversation().execute(CreateConversationRequest("", true))
}
