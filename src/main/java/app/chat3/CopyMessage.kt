package app.chat3

/**
 * Message action holding the chat item to be copied.
 */
data class CopyMessage(val item: ChatUiItem) : MessageAction
