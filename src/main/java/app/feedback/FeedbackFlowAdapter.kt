/*
 * Scores each analytics event name and, for a nonzero score, launches the point change in the
 * manager's scope so emit returns without waiting.
 */
package app.feedback

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FeedbackFlowAdapter(
    private val manager: UserSatisfactionManager,
) : FlowCollector<String> {
    // Turns analytics events into changes of the user satisfaction points
    override suspend fun emit(value: String) {
        // Unknown names score 0; e.g. a message error then a regenerate press totals -5.
        val pointAmount = when (value) {
            "chat_message_complete",
            "voice_mode_user_spoke",
            "chat_image_generated",
            "image_feed_video_generated",
                -> 1

            "chat_regenerate_failed_message_pressed",
            "chat_regenerate_pressed",
            "voice_mode_error",
                -> -2

            "chat_message_error" -> -3

            else -> 0
        }
        if (pointAmount != 0) {
            manager.scope.launch {
                manager.changeSatisfactionPoints(pointAmount)
            }
        }
    }
}
