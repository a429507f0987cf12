package analytics

// The app's analytics (app.feedback.AnalyticsTracker).
typealias GrokAnalytics = app.feedback.AnalyticsTracker
