/*
 * Loops forever, sleeping for the client's ping interval and then sending two signal requests
 * stamped with the same wall-clock time. The interval and rtt are read again each round, so
 * changes to them take effect on the next cycle. The loop ends only through cancellation, which
 * delay raises as an exception.
 */
package app.livekit.rtc

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livekit.LivekitRtc.Ping
import livekit.LivekitRtc.SignalRequest

/**
 * Every [RtcClient.pingInterval] sends a ping and a ping request, and starts
 * [RtcClient.pingJob] if it is not running yet.
 */
class PingLoop(private val engine: RtcClient) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(coroutineScope: CoroutineScope): Nothing {
        while (true) {
            val interval = engine.pingInterval
            delay(interval)
            // Both the plain ping and the ping request carry this one timestamp.
            val now = Date().time
            run {
                val builder = SignalRequest.newBuilder()
                builder.setPing(now)
                val request = builder.build()
                engine.sendRequest(request)
            }
            run {
                val builder = SignalRequest.newBuilder()
                val ping = Ping.newBuilder()
                val rtt = engine.rtt
                ping.setRtt(rtt)
                ping.setTimestamp(now)
                val pingMessage = ping.build()
                builder.setPingReq(pingMessage)
                val request = builder.build()
                engine.sendRequest(request)
            }
            // The task is launched only while pingJob is null, so later rounds do not start it
            // again unless the field is cleared.
            if (engine.pingJob == null) {
                engine.pingJob = engine.coroutineScope.launch(
                    block = PingJobTask(engine, now, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
