/*
 * Message event that carries only the chat item it concerns.
 */
package app.chat3

data class ReasoningHeaderClicked(val item: ChatUiItem) : MessageEvent
