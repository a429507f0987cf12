/*
 * Relays every emitted value unchanged to a downstream collector, suspending until that
 * collector's emit returns.
 */
package app.collectors

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of a flow on to [downstream]; [kind] tells the stage of the chain it stands for. */
class ForwardingCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
