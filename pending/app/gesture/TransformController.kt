/*
 * Modifier node that owns a delegated pointer-input node and an unbounded event channel. Its
 * pointer-input body starts a collector loop alongside a per-gesture handler. The handler posts
 * events into the channel and ends each gesture with a stop event. The collector turns these
 * events into a transform on state and, on a stop, into a fling through zoomHandler.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import callbacks.TransformStopHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import transformstate.GestureTransformState

class TransformController(
    var state: GestureTransformState,
    var events: (Offset) -> Boolean,
    var enabled: Boolean,
    var onTransformStopped: TransformStopHandler
) : DelegatingNode(), CompositionLocalConsumerModifierNode {
    /**
     * Both handlers read the owner's mutable properties when they are called, so update takes
     * effect without recreating them.
     */
    val panHandler = ValueForwarder(this, 0)
    val zoomHandler = ValueForwarder(this, 1)

    /**
     * UNLIMITED capacity means a send from the gesture handler never fails for lack of room,
     * however slowly the collector drains the channel.
     */
    val stateHolder = Channel<Any>(capacity = Channel.UNLIMITED)

    val pointerInputNode: SuspendingPointerInputModifierNode

    init {
        val node = SuspendingPointerInputModifierNode {
            val pointerScope = this
            coroutineScope(ScopeLauncher(pointerScope, this@TransformController))
        }
        // Delegating ties the pointer-input node to this node's lifecycle; the field keeps a
        // reference to it so update can reset it.
        delegate(node)
        pointerInputNode = node
    }

    fun update(
        state: GestureTransformState,
        events: (Offset) -> Boolean,
        enabled: Boolean,
        onTransformStopped: TransformStopHandler
    ) {
        // These two callbacks are read at call time, so replacing them needs no restart of the
        // running handlers.
        this.events = events
        this.onTransformStopped = onTransformStopped
        // Pointer input only restarts when the state or the flag changes.
        if (this.state != state || this.enabled != enabled) {
            this.state = state
            this.enabled = enabled
            pointerInputNode.resetPointerInputHandler()
        }
    }
}
