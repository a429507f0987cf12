/*
 * Chat event that carries only the chat item it concerns.
 */
package app.chat3

data class UpgradeClicked(val item: ChatUiItem) : ChatEvent
