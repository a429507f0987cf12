package app.ui.library

import model.ConversationId

/**
 * Emitted when the user taps the context-menu button on a list item.
 */
data class OnItemMenuClicked(val id: ConversationId) : ItemEvent
