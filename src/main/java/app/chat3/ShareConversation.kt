/*
 * A MessageAction that carries a chat item and an optional conversation id.
 */
package app.chat3

import model.ConversationId

data class ShareConversation(
    val messageItem: ChatUiItem,
    val conversationId: ConversationId?
) : MessageAction
