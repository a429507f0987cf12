/*
 * An image action that submits feedback together with a feedback sheet state, compared and hashed
 * by both values.
 */
package app.grok.imageedit

class SubmitFeedback(
    val feedback: Feedback,
    val feedbackSheetState: FeedbackSheetState,
) : ImageAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitFeedback) return false

        if (feedback != other.feedback) return false
        if (feedbackSheetState != other.feedbackSheetState) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so their hashes combine directly with the multiply-by-31
        // scheme over the same fields equals checks.
        var result = feedback.hashCode()
        result = 31 * result + feedbackSheetState.hashCode()
        return result
    }

    override fun toString(): String =
        "SubmitFeedback(feedback=$feedback, feedbackSheetState=$feedbackSheetState)"
}
