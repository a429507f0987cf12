package analytics

import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker

/** The analytics helpers the settings' actions call. */
object ComposeHelpers {
    /** Sends [event] with its metadata (a pair with a null value is left out). */
    fun logEventWithMetadata(tracker: AnalyticsTracker, event: AnalyticsEvent, vararg metadata: Pair<String, String?>) =
        tracker.track(event, *metadata)
}
