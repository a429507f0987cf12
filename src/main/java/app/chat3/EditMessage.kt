package app.chat3

/**
 * Message action holding the chat item to be edited.
 */
data class EditMessage(val item: ChatUiItem) : MessageAction
