/*
 * Handles one pointer gesture at a time. It hands the pointer scope, the owner's event channel,
 * its pan handler and a fresh VelocityTracker to an external routine. However that routine ends,
 * it then posts a stop event carrying a fling velocity into the owner's channel, where the
 * collector loop reads it.
 */
package app.gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Velocity
import com.google.android.gms.internal.measurement.D1_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class DurationMeasurer(val owner: TransformController, val scope: CoroutineScope) : suspend AwaitPointerEventScope.() -> Unit {
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        val velocityTracker = VelocityTracker()
        var wasCancelled = false
        try {
            D1_2.T(pointerScope, owner.stateHolder, owner.panHandler, velocityTracker)
        } catch (e: CancellationException) {
            wasCancelled = true
            // Cancellation while the outer scope is still active is absorbed, so the stop event
            // still goes out with zero velocity; if the scope itself is cancelled, the exception
            // is rethrown after the finally block runs.
            if (!scope.isActive) {
                throw e
            }
        } finally {
            val viewConfiguration = owner.currentValueOf(LocalViewConfiguration)
            val maxVelocity = Velocity(viewConfiguration.maximumFlingVelocity, viewConfiguration.maximumFlingVelocity)
            // A cancelled gesture stops without any velocity.
            val velocity = if (wasCancelled) {
                Velocity.Zero
            } else {
                val tracked = velocityTracker.calculateVelocity(maxVelocity)
                // A NaN component makes the tracked velocity unusable, so the maximum fling
                // velocity is used on both axes instead; for example, NaN x with a maximum of 8000
                // gives (8000, 8000).
                if (!tracked.x.isNaN() && !tracked.y.isNaN()) tracked else maxVelocity
            }
            // The channel is unlimited, so trySend never fails for lack of room; the collector
            // treats this event as the end of the transform.
            owner.stateHolder.trySend(TransformStoppedEvent(velocity))
        }
    }
}
