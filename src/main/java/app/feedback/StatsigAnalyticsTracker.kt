package app.feedback

import android.util.Log
import com.statsig.androidsdk.Statsig
import java.util.Collections
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The analytics of the app-wide graph: events go to Statsig's event log (the served SDK; it runs
 * offline here, see the README) with the app's name added. Events sent before the SDK has started
 * are queued and sent, in order, once it has. Usage spans shorter than nothing or of a day or more
 * are dropped as suspicious. The support messenger (Intercom) is not part of the build: its two
 * calls only log.
 */
class StatsigAnalyticsTracker(
    scope: CoroutineScope,
    private val statsigManager: StatsigManager,
) : AnalyticsTracker {
    private class Pending(val name: String, val properties: Map<String, String>?, val value: Double?, val statsigOnly: Boolean)

    private val pending = Collections.synchronizedList(ArrayList<Pending>())
    private var uamsStart: TimeSource.Monotonic.ValueTimeMark? = null
    private var backgroundStart: TimeSource.Monotonic.ValueTimeMark? = null
    private var feedStart: TimeSource.Monotonic.ValueTimeMark? = null
    private val screenStarts = LinkedHashMap<String, TimeSource.Monotonic.ValueTimeMark>()

    override val screenEvents = MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)

    init {
        scope.launch {
            statsigManager.awaitInitialized()
            synchronized(pending) {
                pending.forEach { send(it.name, it.properties, it.value, it.statsigOnly) }
                pending.clear()
            }
        }
    }

    override fun startFeedTimer() {
        feedStart = TimeSource.Monotonic.markNow()
    }

    override fun startUamsTimer(background: Boolean) {
        val now = TimeSource.Monotonic.markNow()
        if (background) backgroundStart = now else uamsStart = now
    }

    override fun trackFeedActive() {
        val elapsed = feedStart?.elapsedNow() ?: return
        if (!isSuspicious(elapsed)) {
            trackEvent(AnalyticsEvent.FEED_ACTIVE_MS, value = elapsed.inWholeMilliseconds.toDouble())
            feedStart = null
        }
    }

    override fun startScreenTimer(screen: String) {
        screenStarts[screen] = TimeSource.Monotonic.markNow()
    }

    override fun trackScreenElapsed(screen: String) {
        val elapsed = screenStarts[screen]?.elapsedNow() ?: return
        if (isSuspicious(elapsed)) return
        trackEvent(
            AnalyticsEvent.APP_SCREEN_STATE,
            mapOf("screen" to screen, "timeElapsed" to (elapsed.inWholeMilliseconds / 1000.0f).toString()),
        )
        screenStarts.remove(screen)
    }

    override fun trackUamsActive(background: Boolean) {
        val elapsed = (if (background) backgroundStart else uamsStart)?.elapsedNow() ?: return
        if (isSuspicious(elapsed)) return
        trackEvent(AnalyticsEvent.UAMS, if (background) mapOf("background" to "true") else null, elapsed.inWholeMilliseconds.toDouble())
        if (background) backgroundStart = null else uamsStart = null
    }

    private fun isSuspicious(elapsed: Duration): Boolean {
        if (elapsed > Duration.ZERO && elapsed.toLong(DurationUnit.DAYS) < 1L) return false
        Log.e(TAG, "Suspicious active time: ${elapsed.inWholeMilliseconds}ms")
        return true
    }

    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>?, value: Double?, statsigOnly: Boolean) =
        queueOrSend(event.eventName, properties, value, statsigOnly)

    override fun trackEventByName(eventString: String, properties: Map<String, String>?, statsigOnly: Boolean) =
        queueOrSend(eventString, properties, null, statsigOnly)

    private fun queueOrSend(name: String, properties: Map<String, String>?, value: Double?, statsigOnly: Boolean) {
        synchronized(pending) {
            if (!statsigManager.isInitialized) {
                pending.add(Pending(name, properties, value, statsigOnly))
                return
            }
        }
        send(name, properties, value, statsigOnly)
    }

    private fun send(name: String, properties: Map<String, String>?, value: Double?, statsigOnly: Boolean) {
        val metadata = LinkedHashMap<String, String>()
        properties?.let(metadata::putAll)
        metadata["app_name"] = "Grok Android"
        if (value == null) Statsig.logEvent(name, metadata) else Statsig.logEvent(name, value, metadata)
        if (!statsigOnly) screenEvents.tryEmit(name)
    }

    override fun openIntercomHome() {
        Log.i(TAG, "openIntercomHome: no support messenger in this build")
    }

    override fun openMessageComposer(text: String) {
        Log.i(TAG, "openMessageComposer: no support messenger in this build")
    }

    companion object {
        private const val TAG = "GrokAnalytics"
    }
}
