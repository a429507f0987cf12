package app.grok.session

import app.feedback.AnalyticsTracker

/** The form the gRPC calls send their error events in: a name, its properties, and the experiment-service-only flag. */
internal fun AnalyticsTracker.trackEvent(eventString: String, properties: Map<String, String>?, statsigOnly: Boolean) =
    trackEventByName(eventString, properties, statsigOnly)
