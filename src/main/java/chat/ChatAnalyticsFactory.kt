package chat

/** The chat's analytics on the graph's analytics tracker, a new one each get: the first commit's [app.chat3.ChatPresenterProvider]. */
internal typealias ChatAnalyticsFactory = app.chat3.ChatPresenterProvider
