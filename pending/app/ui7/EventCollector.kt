package app.ui7

import If.B_2
import androidx.compose.runtime.snapshotFlow
import app.flow.EmitDispatcher
import app.ui.list.EventListItemWrapper

/**
 * Observes snapshot changes of [store] and hands each value to a collector together with [navigator].
 */
class EventCollector(
    private val store: app.chat.util.I0_2,
    private val navigator: e3.f0_2
) {
    /**
     * Suspends for as long as the collection runs; the caller's coroutine decides when it stops.
     */
    suspend fun collect() {
        B_2.m(snapshotFlow(EventListItemWrapper(21, store))).collect(EmitDispatcher(22, store, navigator))
    }
}
