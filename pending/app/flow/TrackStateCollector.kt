/*
 * Maps each incoming value to an inner flow and emits all of that flow's items into the given
 * collector before returning. caseIndex picks the input type: 0 a pair of an optional publication
 * and track info, 1 a map of publications, and any other index a participant whose audioLevel is
 * emitted.
 */
package app.flow

import app.track.TrackInfo
import app.track.TrackPublication
import com.google.android.gms.internal.measurement.D1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class TrackStateCollector(val caseIndex: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                val (publication, trackInfo) = value as Pair<TrackPublication?, TrackInfo>
                // Without a publication, false is paired with the track info
                val flow: Flow<Any?> = if (publication == null) {
                    flowOf(Pair(false, trackInfo))
                } else {
                    TaggedFlow(D1_2.e0(publication::muted), trackInfo, 0)
                }
                collector.emitAll(flow)
            }
            1 -> {
                val publications = value as Map<*, TrackPublication>
                // An empty map yields one empty list, so downstream still receives a value when
                // there are no publications.
                val flow: Flow<Any?> = if (publications.isEmpty()) {
                    flowOf(emptyList<Any?>())
                } else {
                    // One track flow per publication, combined into a single flow
                    val flows: List<Flow<Any?>> = publications.values.map { publication ->
                        TaggedFlow(D1_2.e0(publication::track), publication, 1)
                    }
                    // The flows reach the combined flow in the map's iteration order of its
                    // values.
                    CombinedFlow(flows.toList().toTypedArray(), 0)
                }
                collector.emitAll(flow)
            }
            else -> collector.emitAll(D1_2.e0((value as Participant)::audioLevel))
        }
    }
}
