/*
 * A MessageAction that carries only the chat item it targets.
 */
package app.chat3

data class RegenerateMessageAction(
    val messageItem: ChatUiItem
) : MessageAction
