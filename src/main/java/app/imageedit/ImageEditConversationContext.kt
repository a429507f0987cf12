/*
 * Holds a conversation id and the optional id of its last response, exposed through explicit
 * getters.
 */
package app.imageedit

import model.ConversationId
import app.grok.imageedit.ResponseId

data class ImageEditConversationContext(
    private val conversationId: ConversationId,
    private val lastResponseId: ResponseId?,
) {
  fun getConversationId(): ConversationId = conversationId

  fun getLastResponseId(): ResponseId? = lastResponseId

  companion object
}
