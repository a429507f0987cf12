package app.analytics

import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.feedback.trackEvent

/** Sends [event] with the pairs that have a value (the tracker's own `track`, under the import its callers use). */
fun AnalyticsTracker.track(event: AnalyticsEvent, vararg properties: Pair<String, String?>) = trackEvent(event, *properties)
