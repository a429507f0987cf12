/*
 * Wraps a flow and forwards it as its kind chooses on collection: kind 8 drops consecutive repeats
 * so collectors see each change once, and any other kind throws.
 */
package app.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** A flow of [owner]'s [source]: kind 8 the device's online status, each change once. */
class CombinedFlow(val kind: Int, val source: Flow<*>, val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        8 -> source.distinctUntilChanged().collect(collector)
        else -> error("no flow of kind $kind")
    }
}
