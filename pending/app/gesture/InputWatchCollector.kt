/*
 * Long-running loop over the owner's event channel. It waits for a start event, then runs a
 * user-input transform that consumes the following events. If the last event seen is a stop, it
 * passes the stop velocity to the zoom handler to start a fling.
 */
package app.gesture

import androidx.compose.foundation.MutatePriority
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class InputWatchCollector(val owner: TransformController) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val lastEvent = Ref.ObjectRef<Any?>()
            // receive suspends until an event arrives; any event other than a start, such as a
            // stray stop, is dropped by the check below.
            lastEvent.element = owner.stateHolder.receive()
            if (lastEvent.element !is TransformStartedEvent) {
                continue
            }
            try {
                // The consumer keeps updating lastEvent until the gesture ends.
                owner.state.transform(MutatePriority.UserInput, TransformEventConsumer(lastEvent, owner))
                // If the transform ended with some event other than a stop as the last one, no
                // fling is triggered.
                val stopped = lastEvent.element as? TransformStoppedEvent
                if (stopped != null) {
                    owner.zoomHandler(stopped.velocity)
                }
            } catch (e: CancellationException) {
                // A cancelled transform only ends this round; the loop keeps listening.
            }
        }
    }
}
