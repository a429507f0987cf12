package eventnames

// The image actions' name of the analytics events (app.feedback.AnalyticsEvent).
typealias AnalyticsEventName = app.feedback.AnalyticsEvent
