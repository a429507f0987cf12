/*
 * Event carrying the id of the list item the user tapped.
 */
package app.ui.library

import model.ConversationId

data class OnItemClicked(val id: ConversationId) : ItemEvent
