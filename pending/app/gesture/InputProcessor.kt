/*
 * Coroutine body that runs a transform block under the state's mutex at the given priority,
 * wrapped so that the state's in-progress flag is set while the block runs.
 */
package app.gesture

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import transformstate.GestureTransformState

class InputProcessor(
    val state: GestureTransformState,
    val pointer: MutatePriority,
    val block: suspend GestureTransformScope.() -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.transformMutex.mutateWith(state.transformScope, pointer, StateTrackingWrapper(state, block))
    }
}
