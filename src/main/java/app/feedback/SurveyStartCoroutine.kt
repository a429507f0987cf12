/*
 * Reports to the manager that the survey dialog was not shown.
 */
package app.feedback

class SurveyStartCoroutine(private val manager: SatisfactionSurvey) {
    suspend operator fun invoke() {
        manager.onSurveyDialogNotShown()
    }
}
