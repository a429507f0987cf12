/*
 * Two updaters for a chat item, each copying the item with a single field changed and all other
 * fields kept.
 */
package app.ui

import app.chat3.ChatUiItem
import app.chat3.Feedback

// Updates of one chat item, as the chat's event router hands them to the controller's updateItem
// ([kind] is the release build's tag of each).

/** The user's message shown expanded or collapsed. */
class ExpandedState(val kind: Int, private val expanded: Boolean) : (ChatUiItem) -> ChatUiItem {
    override fun invoke(item: ChatUiItem): ChatUiItem = item.copy(userMessage = item.userMessage.copy(selected = expanded))
}

/** The feedback given on the reply (null: none). */
class FeedbackState(val kind: Int, private val feedback: Feedback?) : (ChatUiItem) -> ChatUiItem {
    /**
     * When the item has no agent message, the copy keeps it null and this feedback is not stored
     * anywhere.
     */
    override fun invoke(item: ChatUiItem): ChatUiItem = item.copy(agentMessage = item.agentMessage?.copy(feedback = feedback))
}
