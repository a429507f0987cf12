/*
 * A MessageAction that carries a single chat item, and equality compares that item.
 */
package app.chat3

data class CopyMessageActionText(val messageItem: ChatUiItem) : MessageAction
