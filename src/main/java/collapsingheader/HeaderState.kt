/*
 * Holds a header's current height as observable state and resizes it in response to scroll deltas
 * and flings, within a min/max range set by the measure policy. Scroll input goes through an inner
 * ScrollableState. Its lambda adds the delta to the height, clamps it, rounds to whole pixels and
 * keeps the fraction in heightRemainder for the next delta. When the scrollable flag is off, raw
 * deltas, collapse and fling leave the height alone. Until setConstraints runs, the range is that
 * of a default Constraints, zero to unbounded.
 */
package collapsingheader

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import logging.Log
import logging.LogException
import logging.Severity

class HeaderState(
    initialHeight: Int,
    scrollable: Boolean,
) : ScrollableState {
    // Fractional part of the height that does not fit into whole pixels
    var heightRemainder = 0f

    val heightState: MutableIntState = mutableIntStateOf(initialHeight)
    private val scrollableState: MutableState<Boolean> = mutableStateOf(scrollable)
    /**
     * Only its min and max height are used, and both are read through the derived states below.
     */
    private val constraintsState: MutableState<Constraints> = mutableStateOf(Constraints())

    private val minHeightState: State<Int> = derivedStateOf { constraintsState.value.minHeight }
    private val maxHeightState: State<Int> = derivedStateOf { constraintsState.value.maxHeight }

    // Consumes scroll deltas by resizing the header within its constraints
    private val defaultScrollableState = ScrollableState { delta ->
        val oldHeight = heightState.intValue + heightRemainder
        // Example: a height of 100 with remainder 0.4 and a delta of -10.7 gives 89.7. That is
        // stored as 90 with remainder -0.3, and -10.7 is returned as consumed, or less when
        // clamping cuts the move short.
        val newHeight = (oldHeight + delta).coerceIn(minHeight().toFloat(), maxHeight().toFloat())
        heightState.intValue = newHeight.roundToInt()
        heightRemainder = newHeight - heightState.intValue
        newHeight - oldHeight
    }

    override val isScrollInProgress: Boolean
        get() = defaultScrollableState.isScrollInProgress

    /**
     * Returns 0 when not scrollable, so nested-scroll callers pass the whole delta on.
     */
    override fun dispatchRawDelta(delta: Float): Float = if (isScrollable()) {
        defaultScrollableState.dispatchRawDelta(delta)
    } else 0f

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        defaultScrollableState.scroll(scrollPriority, block)
    }

    suspend fun collapse() {
        if (isScrollable()) {
            // The gap from the current height to the minimum is a negative delta that shrinks the
            // header to its minimum. scrollBy runs it through scroll below.
            scrollBy((minHeight() - heightState.intValue).toFloat())
        }
    }

    // Lets the fling behavior consume the velocity and returns what is left of it
    suspend fun fling(flingBehavior: FlingBehavior, velocity: Float): Float {
        if (!isScrollable()) {
            return velocity
        }
        var remaining = velocity
        // performFling runs inside the inner state's scroll scope, so each fling step resizes the
        // header, and the velocity it could not use is returned.
        scroll(MutatePriority.Default) {
            remaining = with(flingBehavior) { performFling(remaining) }
        }
        return remaining
    }

    fun maxHeight(): Int = maxHeightState.value

    fun minHeight(): Int = minHeightState.value

    fun isScrollable(): Boolean = scrollableState.value

    fun setConstraints(minHeight: Int, maxHeight: Int) {
        // Reversed bounds are only reported to loggers whose minimum severity is at or below
        // Error, and the range and height stay unchanged.
        if (minHeight > maxHeight) {
            val message = Log.format("CollapsingHeaderState - setConstraints: minHeight > maxHeight", null)
            val exception = LogException(message, null)
            Log.loggers.values
                .filter { logger -> logger.minSeverity() <= Severity.Error }
                .forEach { logger ->
                    logger.log("CollapsingHeaderState - setConstraints: minHeight > maxHeight", exception, null)
                }
        } else {
            // These checks read the old range, so a header resting on its old bound follows the
            // new one. At old min 56 with a new range of 60..300 the height becomes 60; otherwise
            // the height is just clamped. The min check wins when min equals max.
            val minConstraint = heightState.intValue == minHeight()
            val  maxConstraint = heightState.intValue == maxHeight()

            constraintsState.value = constraintsState.value.copy(
                minHeight = minHeight,
                maxHeight = maxHeight
            )
            val adjustedHeight = when {
                minConstraint -> minHeight
                maxConstraint -> maxHeight
                else -> heightState.intValue.coerceIn(minHeight, maxHeight)
            }
            heightState.intValue = adjustedHeight
        }
    }
}
