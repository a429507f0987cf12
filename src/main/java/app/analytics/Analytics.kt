package app.analytics

/** The app's analytics tracker under the name the chat controller gives it (NAMES.md). */
typealias Analytics = app.feedback.AnalyticsTracker
