/*
 * Runs once the review-flow request completes and decides whether to show the survey. It logs a
 * failure and stops if the task did not succeed, if the survey was already seen, or if the saved
 * score is below the threshold. Otherwise it runs the dialog step on the main dispatcher and then
 * reports the dialog as shown.
 */
package app.feedback

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.withContext

class SurveyEligibilityCoroutine(
    private val manager: SatisfactionSurvey,
    private val surveyState: Task<ReviewInfo>
) {
    suspend operator fun invoke() {
        val pointsToRate = manager.featureConfigRepository.getParameter(12, ConfigParameter.USER_SATISFACTION_POINTS_TO_SHOW_RATE, ConfigGroup.GENERAL)
        if (!surveyState.isSuccessful) {
            logDisplayFailed()
            return
        }
        val hasSeenSurvey = manager.fetchHasSeenSurvey()
        if (hasSeenSurvey) {
            logDisplayFailed()
            return
        }
        // A score equal to the threshold passes, for example 12 against 12.
        val notEnoughPoints = manager.fetchSatisfactionScore() < pointsToRate
        if (notEnoughPoints) {
            logDisplayFailed()
            return
        }
        withContext(manager.mainDispatcher) { ShowSurveyDialogCoroutine(manager, surveyState)() }
        manager.onSurveyDialogShown()
    }

    private fun logDisplayFailed() {
        logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, "UserSatisfaction: Display survey failed", null) }
    }
}
