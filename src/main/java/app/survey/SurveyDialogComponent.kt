/*
 * Hands the app scope to the survey controller when start is called; the controller is taken from
 * the Provider only then, not at construction.
 */
package app.survey

import app.feedback.SatisfactionSurvey
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the user-satisfaction survey ([satisfactionSurveyController]) on [appScope]: from then on
 * the analytics events count towards its points, and its steps run on that scope.
 */
class SurveyDialogComponent(
    private val appScope: CoroutineScope,
    private val satisfactionSurveyController: Provider<out SatisfactionSurvey>,
) {
    fun start() = satisfactionSurveyController.get().startCounting(appScope)
}
