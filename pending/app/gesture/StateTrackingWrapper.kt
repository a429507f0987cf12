/*
 * Wraps a transform block so that the state's in-progress flag is true exactly while the block
 * runs.
 */
package app.gesture

import transformstate.GestureTransformState

class StateTrackingWrapper(
    val state: GestureTransformState,
    val block: suspend GestureTransformScope.() -> Unit
) : suspend GestureTransformScope.() -> Unit {
    override suspend fun invoke(scope: GestureTransformScope) {
        state.isTransformInProgress.value = true
        try {
            block(scope)
        } finally {
            // Runs in finally, so the flag is cleared even when the block throws or is cancelled.
            state.isTransformInProgress.value = false
        }
    }
}
