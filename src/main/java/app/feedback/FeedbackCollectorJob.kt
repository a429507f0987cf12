/*
 * Suspends while feeding every analytics event into FeedbackFlowAdapter.
 */
package app.feedback

class FeedbackCollectorJob(private val manager: UserSatisfactionManager) {
    suspend fun run() {
        manager.analytics.events().collect(FeedbackFlowAdapter(manager))
    }
}
