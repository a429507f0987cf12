package analytics

// The app's analytics (NAMES: app.feedback.AnalyticsTracker).
typealias GrokAnalytics = app.feedback.AnalyticsTracker
