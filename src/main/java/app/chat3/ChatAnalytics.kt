package app.chat3

import app.feedback.AnalyticsTracker
import javax.inject.Provider

/** The chat's analytics: the controller's events and a reply's feedback go to [tracker]. */
class ChatAnalytics(val tracker: AnalyticsTracker)

/** Makes the chat's analytics for [ChatComponentFactory] (the user graph's is chat.ChatAnalyticsFactory). */
interface ChatAnalyticsProvider : Provider<ChatAnalytics>

/** The chat controller under the name [ChatComponentFactory] builds it. */
typealias ChatViewModel2 = ChatController

/** The app-wide active conversation state under the name [ChatComponentFactory] reads it. */
typealias ActiveConversationState = StateHolder
