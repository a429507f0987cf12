/*
 * Coroutine body that zooms the owner's zoom state by stage toward the offset held in duration,
 * using the default offset origin and an animation spec from an external call.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import defaults.TargetDefaults
import kotlinx.coroutines.CoroutineScope
import zoom.ZoomStateImpl
import zoomtarget.OffsetTarget
import zoomtarget.TargetAnchor

class FlingEmitter(val owner: ZoomNode, val stage: Float, val duration: Offset) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animationSpec = p2.q0_2(0)
        // The cast assumes the owner's zoom state is a ZoomStateImpl; any other implementation
        // throws ClassCastException here.
        val state = owner.zoomState as ZoomStateImpl
        TargetDefaults.resolve(TargetAnchor.Companion)
        state.zoomBy(stage, OffsetTarget(duration, OffsetOrigin.Default), animationSpec)
    }
}
