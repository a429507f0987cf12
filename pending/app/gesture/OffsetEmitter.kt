/*
 * Coroutine body that pans the owner's zoom state by a dp offset converted to pixels, using the
 * default offset origin and an animation spec from an external call.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.DpOffset
import defaults.TargetDefaults
import kotlinx.coroutines.CoroutineScope
import zoom.ZoomStateImpl
import zoomtarget.OffsetTarget
import zoomtarget.TargetAnchor

class OffsetEmitter(val owner: ZoomNode, val offset: DpOffset) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val zoomState = owner.zoomState
        // requireDensity throws if the node is not attached, so this must run while the owner is
        // attached.
        val density = owner.requireDensity()
        // The offset is given in dp and panned in pixels.
        val panOffset = with(density) { Offset(offset.x.toPx(), offset.y.toPx()) }
        val animationSpec = p2.q0_2(0)
        // The cast assumes the owner's zoom state is a ZoomStateImpl; any other implementation
        // throws ClassCastException.
        val state = zoomState as ZoomStateImpl
        TargetDefaults.resolve(TargetAnchor.Companion)
        state.panBy(OffsetTarget(panOffset, OffsetOrigin.Default), animationSpec)
    }
}
