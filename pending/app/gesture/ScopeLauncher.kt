/*
 * Pointer-input body that starts the event collector loop and then handles gestures in the same
 * scope, so both end together when that scope is cancelled.
 */
package app.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScopeLauncher(val pointerScope: PointerInputScope, val owner: TransformController) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs the collector at once on the current thread, up to its first
        // suspension at receive, before gesture handling begins.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = InputWatchCollector(owner))
        // awaitEachGesture keeps handling one gesture after another until the scope is cancelled.
        pointerScope.awaitEachGesture(DurationMeasurer(owner, scope))
    }
}
