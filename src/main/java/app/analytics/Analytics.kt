package app.analytics

/** The app's analytics tracker under the name the chat controller gives it. */
typealias Analytics = app.feedback.AnalyticsTracker
