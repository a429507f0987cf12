/*
 * Carries free-text feedback, reporting its category as its wire name.
 */
package app.chat3

data class TextFeedback(
    val feedback: String = "",
    val category: String = "text_feedback",
) : FeedbackResult() { override fun wireName() = category }
