/*
 * Wraps a replaying MutableSharedFlow so callers can only collect and record, never emit directly.
 */
package analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The events recorded here, handed to whoever collects this flow; a new collector gets the last [capacity] first. */
class AnalyticsEventLog private constructor(private val events: MutableSharedFlow<Any>) : Flow<Any> by events {
    constructor(capacity: Int) : this(MutableSharedFlow(replay = capacity))

    fun record(event: Any) {
        // The result of tryEmit is ignored, so an event that cannot be buffered without suspending
        // is dropped.
        events.tryEmit(event)
    }
}
