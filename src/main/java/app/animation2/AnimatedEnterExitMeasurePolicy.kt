/*
 * Lays out animateEnterExit content through the library-internal scope, which the suppressed
 * visibility checks make reachable. Every measure pass stores the content's size in the scope's
 * targetSize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation2

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * The layout of `animateEnterExit`'s content: every child at the origin, the size of the largest, which the
 * scope keeps as its target size (the library's own policy is private to it).
 */
internal class AnimatedEnterExitMeasurePolicy(private val scope: AnimatedVisibilityScopeImpl) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Every child is measured with the incoming constraints unchanged.
        val placeables = measurables.map { it.measure(constraints) }
        // With no children the size is 0 by 0. For example, children of 40x10 and 20x30 give
        // 40x30, each placed at the top-left corner.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        // Written during measure, so the scope holds the size from the latest layout pass.
        scope.targetSize.value = IntSize(width, height)
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}
