/*
 * Turns reads of the source state into a flow and collects that flow, inside the given coroutine
 * scope, into a FlowUtils collector built from target and listState.
 */
package app.attachment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.ui.lazy.LayoutDirectionValue
import flow2.FlowUtils
import kotlinx.coroutines.CoroutineScope
import snapshot.StateReader

class CollectFlowFunction(
    private val source: MutableState<Any?>,
    private val target: MutableState<Any?>,
    private val listState: LayoutDirectionValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits when the state read inside StateReader changes and never completes on
        // its own, so this call suspends until the scope is cancelled.
        snapshotFlow(StateReader(source, 5))
            .collect(
                FlowUtils(1, target, listState),
            )
    }
}
