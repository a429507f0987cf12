/*
 * Sends a feedback value to onFeedback according to mode. In mode 0, a picked result is forwarded,
 * except an Unidentified result, which only sets feedbackState to true. Any other mode wraps the
 * typed text in an Unidentified result, forwards it, and then sets feedbackState to false.
 */
package ui.compose

import app.grok.settings.DispatchLambda
import app.chat3.FeedbackResult
import app.dispatch4.MutableState

/**
 * Handles a picked feedback result ([mode] 0) or a typed feedback text (any other [mode]).
 */
class FeedbackCallback(
    val onFeedback: DispatchLambda,
    val feedbackState: MutableState<Boolean?>,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val result = value as FeedbackResult
                if (result is FeedbackResult.Unidentified) {
                    feedbackState.value = true
                } else {
                    onFeedback.invoke(result)
                }
            }
            else -> {
                val feedback = value as String
                onFeedback.invoke(FeedbackResult.Unidentified(feedback, 2))
                // The flag is cleared only after onFeedback has run.
                feedbackState.value = false
            }
        }
    }
}
