package app.chat3

/**
 * Event on the user's own message holding the chat item to be copied.
 */
data class CopyMessage(val item: ChatUiItem) : UserMessageEvent
