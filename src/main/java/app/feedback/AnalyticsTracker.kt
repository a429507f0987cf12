/*
 * Reports events and timers to analytics. Every event form ends up in trackEvent (for typed
 * events) or trackEventByName (for string names), so an implementation handles those two plus the
 * timers and messenger calls. The vararg forms turn pairs into a property map, send no numeric
 * value and leave statsigOnly false.
 */
package app.feedback

import kotlinx.coroutines.flow.SharedFlow

/**
 * Reports the app's events and usage times to the analytics services. [trackEvent] and
 * [trackEventByName] are the two ways an event is sent; the other forms are the names and argument
 * shapes the app's callers use for them.
 */
interface AnalyticsTracker {
    /** The name of every event sent. */
    val screenEvents: SharedFlow<String>

    fun startFeedTimer()

    fun startUamsTimer(background: Boolean)

    fun trackFeedActive()

    fun startScreenTimer(screen: String)

    fun trackScreenElapsed(screen: String)

    fun trackUamsActive(background: Boolean)

    /** Sends [event]; a [statsigOnly] event goes to the experiment service only. */
    fun trackEvent(
        event: AnalyticsEvent,
        properties: Map<String, String>? = null,
        value: Double? = null,
        statsigOnly: Boolean = false,
    )

    /**
     * Events named by a string carry no numeric value, unlike typed events.
     */
    fun trackEventByName(eventString: String, properties: Map<String, String>? = null, statsigOnly: Boolean = false)

    fun openIntercomHome()

    fun openMessageComposer(text: String)

    /**
     * The defaults match trackEvent's, so track(event), log(event) and logEvent(event) all send
     * the same as trackEvent(event).
     */
    fun track(event: AnalyticsEvent, properties: Map<String, String>? = null, value: Double? = null, statsigOnly: Boolean = false) =
        trackEvent(event, properties, value, statsigOnly)

    fun track(event: AnalyticsEvent, vararg properties: Pair<String, String?>) = trackEvent(event, properties.toProperties())

    fun log(event: AnalyticsEvent) = trackEvent(event)

    fun logEvent(event: AnalyticsEvent, properties: Map<String, String>? = null, value: Double? = null) =
        trackEvent(event, properties, value)

    fun logEvent(event: AnalyticsEvent, vararg properties: Pair<String, String?>) = trackEvent(event, properties.toProperties())

    /** Sends an event named at run time; an [immediate] one goes to the experiment service only. */
    fun logEvent(eventString: String, properties: Map<String, String>? = null, immediate: Boolean = false) =
        trackEventByName(eventString, properties, immediate)

    /**
     * Two-argument string form; statsigOnly is always false here.
     */
    fun trackEvent(eventString: String, properties: Map<String, String>?) = trackEventByName(eventString, properties)

    fun logEventWithMetadata(event: AnalyticsEvent, vararg metadata: Pair<String, String?>) = trackEvent(event, metadata.toProperties())
}

/** Sends [event] with the pairs that have a value as its properties. */
fun AnalyticsTracker.trackEvent(event: AnalyticsEvent, vararg properties: Pair<String, String?>) =
    trackEvent(event, properties.toProperties())

/**
 * Keeps only pairs whose value is non-null: ("screen" to "home", "id" to null) gives
 * {screen=home}. If a key repeats, its last value wins, as toMap does.
 */
private fun Array<out Pair<String, String?>>.toProperties(): Map<String, String> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
