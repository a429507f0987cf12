package app.livekit.rtc

import app.livekit.callbacks.StatsCallback
import kotlinx.coroutines.CoroutineScope
import livekit.org.webrtc.RTCStatsReport

/**
 * Requests stats through the room's `r` collector; delivers an empty report when
 * there is no collector or it yields no result.
 */
class StatsReportDelivery(
    private val room: io.livekit.android.room.a_2,
    private val statsCallback: StatsCallback,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val collector = room.r
        var r: Unit? = null
        if (collector != null) {
            // A null result, like a missing collector, falls through to an empty report (timestamp
            // 0, no entries).
            r = collector.withConnection(StatsReportRequest(statsCallback, null)) as Unit?
        }
        if (r == null) {
            statsCallback.onStatsDelivered(RTCStatsReport(0L, emptyMap()))
        }
    }
}
