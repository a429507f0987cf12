package app.chat3

/**
 * Event on the user's own message holding the chat item to be edited.
 */
data class EditMessage(val item: ChatUiItem) : UserMessageEvent
