/*
 * A MessageAction that pairs a chat item with its feedback, which may be null.
 */
package app.chat3

import app.chat3.Feedback

data class FeedbackClicked(
    val messageItem: ChatUiItem,
    val feedback: Feedback?
) : MessageAction
