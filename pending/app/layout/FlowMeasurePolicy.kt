/*
 * Measures a staggered lazy layout along one axis and feeds the result back into its state. It
 * reuses or rebuilds the lane slots from a cache keyed by constraints and density. It derives the
 * main-axis and cross-axis paddings and the available main-axis space, and bundles them into a
 * StaggeredMeasureContext. It then reconciles the scroll position's per-lane first indices and
 * offsets with the current lane count, and runs StaggeredMeasure.measureLanes with the pending
 * scroll. The outcome is applied to the state and also returned.
 */
package app.layout

import androidx.compose.foundation.layout.c_2
import app.async.TaskScope
import app.functions.IndexFunction
import app.graphics.ConnectionState
import app.grid.StaggeredMeasure
import app.insets.Indicator
import app.lazylayout.LazyLayoutHelpers
import app.compose3.LazyMeasureScope
import app.compose3.MeasureFunction
import app.lazylayout.NearestRangeState
import app.measure.MeasureOutcome
import app.motion.AnimatedValue
import app.orientation.LayoutAxis
import app.scroll.ScrollPosition
import app.snapshot.Snapshots
import app.source.ValueSource
import app.state.IntState
import app.unit.ConstraintOps
import app.unit.PackedConstraints
import com.google.android.gms.internal.measurement.i2_2

class FlowMeasurePolicy(
    val state: StaggeredState,
    val orientation: LayoutAxis,
    val measureCache: MeasureCache,
    val intrinsicsProvider: ValueSource,
    val spacing: Indicator,
    val reverse: Boolean,
    val gap: Float,
    val alignment: TaskScope,
    val density: ConnectionState
) : MeasureFunction {
    override fun measure(lazyScope: LazyMeasureScope, b: Long): MeasureOutcome {
        // Reading the trigger lets the state request a new measure pass.
        state.remeasureTrigger.value
        val scope = lazyScope.measureScope
        // Treated as lookahead when either the state already has a lookahead pass or this scope is
        // itself looking ahead.
        val isInLookahead = state.hasLookahead || scope.isLookingAhead
        i2_2.q(b, orientation)
        val cacheAndChildren = measureCache
        val measuredLayout: LaneSlots
        // The slots are reused while the constraints and the density stay the same.
        if (cacheAndChildren.cached != null &&
            PackedConstraints.sameAs(cacheAndChildren.lastConstraints, b) &&
            cacheAndChildren.lastDensity == scope.density
        ) {
            measuredLayout = cacheAndChildren.cached!!
        } else {
            // On a cache miss the new constraints and density are recorded before the factory
            // runs, so the next pass compares against these values.
            cacheAndChildren.lastConstraints = b
            cacheAndChildren.lastDensity = scope.density
            measuredLayout = cacheAndChildren.factory.invoke(lazyScope, PackedConstraints(b)) as LaneSlots
            cacheAndChildren.cached = measuredLayout
        }

        val isVertical = orientation == LayoutAxis.Vertical
        val intrinsicMeasurementsPlaceable = intrinsicsProvider.invoke() as StaggeredItemProvider

        val beforeDirection = scope.layoutDirection
        // The padding before the first item: for vertical it is top, or bottom when reversed; for
        // horizontal it is c_2.e, or c_2.d when reversed, both resolved with the layout direction.
        val beforePadding = when (orientation) {
            LayoutAxis.Vertical -> if (reverse) spacing.bottom() else spacing.top()
            LayoutAxis.Horizontal ->
                if (reverse) c_2.d(spacing, beforeDirection) else c_2.e(spacing, beforeDirection)
        }
        val beforePaddingPx = scope.roundToPx(beforePadding)

        val afterDirection = scope.layoutDirection
        // The padding after the last item mirrors the one before, so reversing swaps which edge is
        // used.
        val afterPadding = when (orientation) {
            LayoutAxis.Vertical -> if (reverse) spacing.top() else spacing.bottom()
            LayoutAxis.Horizontal ->
                if (reverse) c_2.e(spacing, afterDirection) else c_2.d(spacing, afterDirection)
        }
        val afterPaddingPx = scope.roundToPx(afterPadding)

        val crossDirection = scope.layoutDirection
        // The cross-axis padding is the leading edge across the lanes: c_2.e for vertical and top
        // for horizontal.
        val crossPadding = when (orientation) {
            LayoutAxis.Vertical -> c_2.e(spacing, crossDirection)
            LayoutAxis.Horizontal -> spacing.top()
        }
        val crossPaddingPx = scope.roundToPx(crossPadding)

        // Main-axis space left after both main-axis paddings, e.g. a max height of 1000 with 16
        // before and 24 after gives 960; in the packed offset below, vertical puts the cross
        // padding in x and the before padding in y, and horizontal swaps them.
        val remainingMainAxisSpaceBeforeDeficit =
            (if (isVertical) PackedConstraints.maxHeight(b) else PackedConstraints.maxWidth(b)) -
                beforePaddingPx - afterPaddingPx

        // Two ints packed into one long: the high half holds x, the low half y.
        val packedSpaceSizes =
            if (isVertical) (crossPaddingPx.toLong() shl 32) or (beforePaddingPx.toLong() and 0xffffffffL)
            else (crossPaddingPx.toLong() and 0xffffffffL) or (beforePaddingPx.toLong() shl 32)

        val startPadding = c_2.e(spacing, scope.layoutDirection)
        // Unlike the paddings above, these totals cover both edges of each axis regardless of
        // orientation and are used to shrink the line constraints.
        val totalHorizontalPadding = scope.roundToPx(c_2.d(spacing, scope.layoutDirection) + startPadding)
        val topPadding = spacing.top()
        val totalVerticalPadding = scope.roundToPx(spacing.bottom() + topPadding)
        // Pinned indices combine the state's pinned items and its beyond-bounds info, resolved
        // against the current item provider.
        val pinnedIndices =
            LazyLayoutHelpers.pinnedIndices(intrinsicMeasurementsPlaceable, state.pinnedItems, state.beyondBounds)
        // Line constraints are derived from b using the padding totals, each clamped against b by
        // ConstraintOps.
        val lineConstraints = PackedConstraints.copy(
            b,
            ConstraintOps.clampWidth(totalHorizontalPadding, b),
            0,
            ConstraintOps.clampHeight(totalVerticalPadding, b),
            0,
            10
        )
        val gapPx = scope.roundToPx(gap)
        val isLookingAhead = scope.isLookingAhead
        val previousResult = state.previousResult
        // measureLanes reads every measuring input from this context, including the previous
        // result and the lookahead flag.
        val itemProvider = StaggeredMeasureContext(
            state,
            pinnedIndices,
            intrinsicMeasurementsPlaceable,
            measuredLayout,
            lineConstraints,
            isVertical,
            lazyScope,
            remainingMainAxisSpaceBeforeDeficit,
            packedSpaceSizes,
            beforePaddingPx,
            afterPaddingPx,
            reverse,
            gapPx,
            alignment,
            isInLookahead,
            previousResult,
            density
        )

        // Re-resolve the first visible indices against the item keys.
        val scrollPosition = state.scrollPosition
        var indices = scrollPosition.indices as IntArray
        val lastKey = scrollPosition.lastKey
        // The first stored index is re-resolved through lastKey, so items inserted or removed
        // before it keep the same item in view; an empty array starts from 0.
        val index = LazyLayoutHelpers.indexForKey(indices.firstOrNull() ?: 0, intrinsicMeasurementsPlaceable, lastKey)
        // When the resolved index is not among the current indices, the nearest range moves to it
        // and the index filler rebuilds an array of the same size. It runs with snapshot reads
        // made non-observable, and the previous observer is restored in finally even if the filler
        // throws.
        if (!indices.contains(index)) {
            (scrollPosition.nearestRange as NearestRangeState).update(index)
            val previous = Snapshots.currentOrNull()
            val observer = previous?.readObserver
            val nonObservable = Snapshots.enterNonObservable(previous)
            try {
                indices = (scrollPosition.indexFiller as IndexFunction).invoke(index, indices.size) as IntArray
            } finally {
                Snapshots.exitNonObservable(previous, nonObservable, observer)
            }
            // Both the array and the observable first index are written back, so readers of
            // indexState see the corrected position.
            scrollPosition.indices = indices
            (scrollPosition.indexState as IntState).setIntValue(ScrollPosition.firstIndex(indices))
        }

        var offsets = scrollPosition.offsets as IntArray
        val laneCount = itemProvider.laneCount
        // When the lane count changed, each lane keeps its old index if it has one that is not -1.
        // Lane 0 otherwise starts at 0, and later lanes take one more than
        // StaggeredMeasure.maxInRange over the lanes already filled, with the packed range
        // starting at 0 and ending at the lane. Every value is also recorded in laneInfo after a
        // reset.
        if (indices.size != laneCount) {
            val laneInfo = itemProvider.laneInfo
            laneInfo.reset()
            val adjusted = IntArray(laneCount)
            for (lane in 0 until laneCount) {
                val value = if (lane < indices.size && indices[lane] != -1) {
                    indices[lane]
                } else if (lane == 0) {
                    0
                } else {
                    StaggeredMeasure.maxInRange(adjusted, (0L shl 32) or (lane.toLong() and 0xffffffffL)) + 1
                }
                adjusted[lane] = value
                laneInfo.setLane(value, lane)
            }
            indices = adjusted
        }
        // Missing offsets copy the previous lane's value, e.g. old offsets [12] for three lanes
        // become [12, 12, 12].
        if (offsets.size != laneCount) {
            val adjusted = IntArray(laneCount)
            for (lane in 0 until laneCount) {
                adjusted[lane] = if (lane < offsets.size) offsets[lane] else if (lane == 0) 0 else adjusted[lane - 1]
            }
            offsets = adjusted
        }

        // Outside lookahead while the state has a lookahead, the animated scroll value is used;
        // otherwise the pending scrollToConsume. Math.round rounds halves up, so 2.5 gives 3 and
        // -2.5 gives -2.
        val scrollDelta = if (!isLookingAhead && state.hasLookahead) {
            ((state.scrollAnimator.animation as AnimatedValue).valueState.value as Number).toFloat()
        } else {
            state.scrollToConsume
        }
        val arrangement = StaggeredMeasure.measureLanes(itemProvider, Math.round(scrollDelta), indices, offsets, true)

        // The outcome is pushed into the state with the scope's lookahead flag before it is
        // returned to the layout.
        state.applyMeasureResult(arrangement, scope.isLookingAhead, false)
        return arrangement
    }
}
