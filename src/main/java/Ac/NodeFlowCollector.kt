/*
 * Passes each value a snapshot flow emits to one modifier node, chosen by the integer id. Every
 * emit casts both the value and the node to the types that id expects, then calls the node.
 */
package Ac

import app.otp.ui.FocusZoomNode
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a modifier node hands to its snapshot flow, told apart by [id]. 17: the OTP
 * field's zoom node, whose flow carries its (x, y) offsets; each new pair goes to its
 * onZoomChanged.
 */
class NodeFlowCollector(private val id: Int, private val node: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any id other than 17 fails on its first emit rather than at construction, because the
        // node is untyped until a branch casts it.
        when (id) {
            17 -> {
                val (x, y) = value as Pair<*, *>
                (node as FocusZoomNode).onZoomChanged(x as Float, y as Float)
            }
            else -> throw IllegalArgumentException("No collector $id")
        }
    }
}
