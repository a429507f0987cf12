/*
 * Shows the satisfaction survey on the manager's activity and picks one of two dialogs by feature
 * gate. With the star-rating gate on, a message dialog offers a review button tied to the review
 * task and a feedback button. With the gate off, a rating-bar dialog is built, and its
 * RatingChangeListener gets the dialog, the task and the chat flag. That dialog is shown only when
 * the manager allows it; otherwise SurveyStartCoroutine is launched.
 */
package app.feedback

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.RatingBar
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.launch

class ShowSurveyDialogCoroutine(
    private val manager: SatisfactionSurvey,
    private val surveyState: Task<ReviewInfo>
) {
    suspend operator fun invoke() {
        // This is read before the branch because both the feedback listener and the rating
        // listener take it.
        val openIntercomChat = manager.featureConfigRepository.checkGate(FeatureGate.ANDROID_FEEDBACK_UI_TO_INTERCOM_CHAT)
        if (manager.featureConfigRepository.checkGate(FeatureGate.ANDROID_FEEDBACK_UI_WITH_STAR_RATING)) {
            logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, "UserSatisfaction: Display survey success", null) }
            AlertDialog.Builder(manager.activity, 2131886278).setMessage(manager.activity.getString(2131820811)).setPositiveButton(manager.activity.getString(2131820825), ReviewClickListener(manager, surveyState)).setNegativeButton(manager.activity.getString(2131820817), FeedbackClickListener(manager, openIntercomChat)).show()
        } else {
            logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, "UserSatisfaction: Display survey success", null) }
            val view = LayoutInflater.from(manager.activity).inflate(2131558430, null)
            val ratingBar = view.findViewById<RatingBar>(2131362185)!!
            val dialog = AlertDialog.Builder(manager.activity, 2131886278).setView(view).setPositiveButton(null, null).setNegativeButton(null, null).create()
            ratingBar.setOnRatingBarChangeListener(RatingChangeListener(manager, surveyState, openIntercomChat, dialog))
            if (manager.canShowDialog()) {
                dialog.show()
            } else {
                manager.scope.launch { SurveyStartCoroutine(manager)() }
            }
        }
    }
}
