/*
 * Callback behind TransformController's two handlers. Kind 0 passes an Offset to the owner's
 * events callback and returns its Boolean. Any other kind takes a Velocity and may launch a fling,
 * returning Unit.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import zoom.FlingAction
import zoom.ZoomableNode

class ValueForwarder(val owner: TransformController, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> owner.events(value as Offset)
        else -> {
            val velocity = value as Velocity
            // The stop handler's target is cast to ZoomableNode, so any other target throws
            // ClassCastException.
            val zoomableNode = owner.onTransformStopped.target as ZoomableNode
            // When flings are disabled in the node's settings, nothing is launched and the call
            // just returns Unit.
            if (zoomableNode.settings.isFlingEnabled()) {
                zoomableNode.coroutineScope.launch(block = FlingAction(zoomableNode, velocity))
            }
            Unit
        }
    }
}
