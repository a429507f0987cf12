package app.chat3

import javax.inject.Provider as a_2
import dagger.internal.InstanceFactory as b_2
import app.feedback.AnalyticsTracker

/**
 * Groups what chat needs; scope is optional and may be null.
 */
internal class ChatDependencies(
    val controller: a_2<ChatController>,
    val grokAnalytics: a_2<AnalyticsTracker>,
    val context: b_2<*>,
    val scope: b_2<*>?,
) {
    companion object
}
