package chat

import app.chat3.ChatAnalytics
import app.chat3.ChatAnalyticsProvider
import app.feedback.AnalyticsTracker
import javax.inject.Provider

/** The chat's analytics on the graph's analytics tracker, a new one each get. */
class ChatAnalyticsFactory(private val grokAnalytics: Provider<*>) : ChatAnalyticsProvider {
    override fun get(): ChatAnalytics = ChatAnalytics(grokAnalytics.get() as AnalyticsTracker)
}
