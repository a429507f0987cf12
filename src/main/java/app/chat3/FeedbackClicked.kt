package app.chat3

import app.chat3.Feedback as D1_2

/**
 * feedback is nullable, so this event may carry no feedback value.
 */
data class FeedbackClicked(
    val messageItem: ChatUiItem,
    val feedback: D1_2?
) : MessageAction
