/*
 * Supplies three-argument layout callbacks that share one state. Kind 0 measures a text child and
 * narrows its width to the drawn lines using a TextLayoutResult that the state must already hold.
 * Kind 1 records the incoming constraints with their minimums dropped before measuring. Any other
 * kind passes a float, an offset and a float to a function stored in the state.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

/**
 * Three-argument callbacks backed by [state]; [kind] selects the behaviour.
 */
class MeasureLayoutFunction(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val state = this.state as MutableState<Any?>
        when (kind) {
            0 -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                val placeable = measurable.measure(constraints)
                // If no layout result has been stored yet, the non-null assertion throws
                // NullPointerException during measurement.
                val layoutResult = (state.value as TextLayoutResult?)!!
                val lineCount = layoutResult.multiParagraph.lineCount
                return if (lineCount == 0) {
                    scope.layout(placeable.width, placeable.height, emptyMap(), PlaceableLayoutAction(placeable, 0))
                } else {
                    // Width spans only the drawn lines, from the leftmost line start to the rightmost line end.
                    val left = (0 until lineCount).minOf { layoutResult.getLineLeft(it) }
                    val right = (0 until lineCount).maxOf { layoutResult.getLineRight(it) }
                    // The child is moved left by the floor of the leftmost line start. For lines
                    // spanning 3.5 to 80.2 and 10 to 60, left is 3.5 and right is 80.2, so the
                    // width is ceil(76.7) = 77 and the child is placed at x -3.
                    val placement = OffsetLayoutAction(placeable, left, 0) as Placeable.PlacementScope.() -> Unit
                    scope.layout(ceil(right - left).toInt(), placeable.height, emptyMap(), placement)
                }
            }
            1 -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // The stored copy has zero minimums, but the child is still measured with the
                // original constraints.
                state.value = constraints.copy(minWidth = 0, minHeight = 0)
                val placeable = measurable.measure(constraints)
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlaceableLayoutAction(placeable, 12))
            }
            else -> {
                (state.value as (Float, Offset, Float) -> Any?)(first as Float, second as Offset, third as Float)
                return Unit
            }
        }
    }
}
