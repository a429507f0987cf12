/*
 * Adds satisfaction points and starts the in-app review request once the total reaches the
 * configured threshold for a user who has not seen the survey. The new total is saved before any
 * check, so points build up even when no survey follows. When the review-flow request completes,
 * its task goes to SurveyEligibilityCoroutine on the manager's scope, which checks the conditions
 * again before anything is shown.
 */
package app.feedback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class ReviewRequestCoroutine(
    private val manager: SatisfactionSurvey,
    private val pointsToAdd: Int
) {
    suspend operator fun invoke() {
        // 12 is the default passed to the lookup. For example, 10 saved points plus a pointsToAdd
        // of 3 gives 13, which meets a threshold of 12.
        val pointsToShowRate = manager.featureConfigRepository.getParameter(12, ConfigParameter.USER_SATISFACTION_POINTS_TO_SHOW_RATE, ConfigGroup.GENERAL)
        val currentPoints = manager.fetchSatisfactionScore() + pointsToAdd
        val incrementMessage = "UserSatisfaction: Increment user satisfaction points by $pointsToAdd, total: $currentPoints"
        logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, incrementMessage, null) }
        manager.saveSatisfactionPoints(currentPoints)
        // A zero or negative increment still saves the total but never reaches the survey path.
        if (pointsToAdd > 0) {
            val hasSeenSurvey = manager.fetchHasSeenSurvey()
            // Equal counts pass: a total of 12 against a threshold of 12 takes the else branch.
            if (pointsToShowRate > currentPoints) {
                val notEnoughMessage = "UserSatisfaction: Not enough points to show survey, current: $currentPoints, required: $pointsToShowRate"
                logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, notEnoughMessage, null) }
            } else {
                val enoughMessage = "UserSatisfaction: Enough points to show survey, current: $currentPoints, required: $pointsToShowRate, hasSeenSurvey: $hasSeenSurvey"
                logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, enoughMessage, null) }
                if (!hasSeenSurvey) {
                    delay(2.seconds)
                    logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, "UserSatisfaction: Display survey started", null) }
                    // Once the review flow request finishes, the survey eligibility is checked with its result.
                    manager.reviewManagerProvider.reviewManager.requestReviewFlow()
                        .addOnCompleteListener { task ->
                            manager.scope.launch { SurveyEligibilityCoroutine(manager, task)() }
                        }
                }
            }
        }
    }
}
