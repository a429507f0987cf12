/*
 * Reacts to the star rating in the satisfaction dialog. A user's change is logged with the
 * whole-star count. Five stars then starts the Play in-app review when the review-info task has
 * already succeeded, while fewer stars log a dislike and hand off to the manager's survey step;
 * either way the given dialog is then dismissed.
 */
package app.feedback

import android.app.AlertDialog
import android.widget.RatingBar
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import logging.LogLevel
import logging.LoggerRegistry

class RatingChangeListener(
    val manager: UserSatisfactionManager,
    val reviewInfoTask: Task<ReviewInfo>,
    val showIntercom: Boolean,
    val dialog: AlertDialog,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Programmatic changes to the bar are ignored, so setting an initial rating does nothing.
        if (fromUser) {
            // toInt truncates, so 4.5 stars counts as 4 and takes the low branch.
            val rating = rating.toInt()
            val message = "UserSatisfaction: User rated $rating stars"
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Info }
                .forEach { it.log(null, message, null) }
            manager.analytics.logEventWithMetadata(AnalyticsEvent.FEEDBACK_RATING, "rating" to rating.toString())
            // Only a five-star rating leads to the in-app review; lower ratings ask for feedback
            if (rating >= 5) {
                manager.analytics.logEventWithMetadata(AnalyticsEvent.FEEDBACK_ENJOY_YES, "rating" to rating.toString())
                // Not awaited; an unfinished or failed task skips the review silently.
                if (reviewInfoTask.isSuccessful) {
                    val reviewInfo = reviewInfoTask.result!!
                    val flow = ReviewManagerFactory.create(manager.activityProvider.activity)
                        .launchReviewFlow(manager.activityProvider.activity, reviewInfo)
                    flow.addOnCompleteListener {
                        // The flow has finished.
                    }
                }
            } else {
                LoggerRegistry.loggers.values
                    .filter { it.minLevel <= LogLevel.Info }
                    .forEach { it.log(null, "UserSatisfaction: User rated low, asking for feedback", null) }
                manager.analytics.logEventWithMetadata(AnalyticsEvent.FEEDBACK_ENJOY_NO, "rating" to rating.toString())
                manager.showSurvey(showIntercom)
            }
            dialog.dismiss()
        }
    }
}
