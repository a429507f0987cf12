package app.chat3

import app.feedback.AnalyticsTracker
import javax.inject.Provider

/** The chat's analytics: the controller's events and a reply's feedback go to [tracker]. */
class ChatAnalytics(val tracker: AnalyticsTracker)

/** The chat's analytics under the name [ChatPresenterProvider] builds it. */
typealias ChatPresenter = ChatAnalytics

/** Makes the chat's analytics for [ChatComponentFactory]: [ChatPresenterProvider] (the user graph's chat.ChatAnalyticsFactory). */
typealias ChatAnalyticsProvider = Provider<ChatAnalytics>

/** The chat controller under the name [ChatComponentFactory] builds it. */
typealias ChatViewModel2 = ChatController

/** The app-wide active conversation state under the name [ChatComponentFactory] reads it. */
typealias ActiveConversationState = StateHolder
