/*
 * Meant for transformLatest: for each flag value it re-emits either a freshly built primary flow
 * (true) or the fixed inner flow (false).
 */
package app.imagefeed.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlowSwitcher(
    private val innerAction: Flow<Unit>,
    private val primaryFlow: () -> Flow<Unit>,
) : suspend (FlowCollector<Unit>, Boolean) -> Unit {
    override suspend fun invoke(emit: FlowCollector<Unit>, active: Boolean) {
        val flow = if (active) primaryFlow() else innerAction
        emit.emitAll(flow)
    }
}
