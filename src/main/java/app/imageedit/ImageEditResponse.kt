/*
 * Pairs an image edit update with the conversation it belongs to.
 */
package app.imageedit

import model.ConversationId

data class ImageEditResponse(val conversationId: ConversationId, val response: ImageEditUpdate)
