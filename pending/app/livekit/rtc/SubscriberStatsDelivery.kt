package app.livekit.rtc

import app.livekit.callbacks.StatsCallback
import kotlinx.coroutines.CoroutineScope
import livekit.org.webrtc.RTCStatsReport

/**
 * Requests stats through the room's `s` collector; delivers an empty report when
 * there is no collector or it yields no result.
 */
class SubscriberStatsDelivery(
    private val room: io.livekit.android.room.a_2,
    private val statsCallback: StatsCallback,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val statsGetter = room.s
        var report: Unit? = null
        if (statsGetter != null) {
            // A null result, like a missing getter, falls through to an empty report (timestamp 0,
            // no entries).
            report = statsGetter.withConnection(SubscriberStatsRequest(statsCallback, null)) as Unit?
        }
        if (report == null) {
            statsCallback.onStatsDelivered(RTCStatsReport(0L, emptyMap()))
        }
    }
}
