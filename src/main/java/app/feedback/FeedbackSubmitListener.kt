/*
 * Button handlers for the feedback dialogs. FeedbackSubmitListener reads the text field when its
 * button is pressed and logs a feedback event carrying the text, or only a log line when the field
 * is empty. EnjoyYesListener records a positive answer and, if the review-info task it was given
 * has already succeeded, starts the Play in-app review flow on the manager's current activity.
 */
package app.feedback

import android.content.DialogInterface
import android.widget.EditText
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import logging.LogLevel
import logging.LoggerRegistry

class FeedbackSubmitListener(
    val editText: EditText,
    val manager: UserSatisfactionManager,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val feedback = editText.text.toString()
        // Whitespace-only text is not empty and is still sent.
        if (feedback.isNotEmpty()) {
            val message = "UserSatisfaction: Submitting feedback: ".plus(feedback)
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Info }
                .forEach { it.log(null, message, null) }
            manager.analytics.logEvent(AnalyticsEvent.FEEDBACK_TEXT, mapOf("feedback" to feedback))
        } else {
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Info }
                .forEach { it.log(null, "UserSatisfaction: Empty feedback submitted", null) }
        }
    }
}

class EnjoyYesListener(
    val manager: UserSatisfactionManager,
    val reviewInfoTask: Task<ReviewInfo>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LoggerRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Info }
            .forEach { it.log(null, "UserSatisfaction: User rated good", null) }
        manager.analytics.logEvent(AnalyticsEvent.FEEDBACK_ENJOY_YES)
        // The task is not awaited; if it is still running or failed, no review is shown.
        if (reviewInfoTask.isSuccessful) {
            val reviewInfo = reviewInfoTask.result!!
            val flow = ReviewManagerFactory.create(manager.activityProvider.activity)
                .launchReviewFlow(manager.activityProvider.activity, reviewInfo)
            flow.addOnCompleteListener {
                // The flow has finished.
            }
        }
    }
}
