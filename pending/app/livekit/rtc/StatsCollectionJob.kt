package app.livekit.rtc

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [RtcClient.eventFlow] into a [FlowCollectorBlock] until cancelled.
 */
class StatsCollectionJob(private val engine: RtcClient) {
    /**
     * Returns Nothing: collecting this flow ends only by cancellation or an exception.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Nothing {
        val flow = engine.eventFlow
        flow.collect(FlowCollectorBlock(engine, 0))
    }
}
