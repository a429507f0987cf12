/*
 * Measures a collapsing header built from a static item and a dynamic item, hands their heights to
 * HeaderState as the collapse range, and lays the header out at whatever height that state
 * currently holds. Items are measured with unbounded height and sorted by the parent data their
 * modifiers set. The static item is placed at the top, and the dynamic item is shifted with the
 * current height.
 */
package collapsingheader

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import logging.Log
import logging.LogException
import logging.Severity

internal class CollapsingHeaderMeasurePolicy(
    private val headerState: HeaderState,
    private val layoutStrategy: LayoutStrategy
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Height is left unbounded so each item reports its natural height, while the width
        // constraints pass through unchanged.
        val itemConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)

        val placeables = measurables.map { measurable -> measurable.measure(itemConstraints) }

        var minContentHeight = 0
        var maxContentHeight = 0
        // When several items carry the same tag, the later one's height overwrites the earlier
        // one. An item with neither tag is only reported to loggers whose minimum severity is at
        // or below Error, and it is neither sized nor placed.
        placeables.forEach { placeable ->
            when (placeable.parentData) {
                is StaticTag -> minContentHeight = placeable.height
                is DynamicTag -> maxContentHeight = placeable.height
                else -> {
                    val message = Log.format(
                        "All items in CollapsingHeader must be either call either Modifier.static() or Modifier.dynamic()",
                        null
                    )
                    val exception = LogException(message, null)
                    Log.loggers.values
                        .filter { logger -> logger.minSeverity() <= Severity.Error }
                        .forEach { logger ->
                            logger.log(
                                "All items in CollapsingHeader must be either call either Modifier.static() or Modifier.dynamic()",
                                exception,
                                null
                            )
                        }
                }
            }
        }

        val collapsedHeight = minContentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        val expandedHeight = when (layoutStrategy) {
            // Example: a static height of 56 and a dynamic height of 200 give 256 under Flexible
            // but 200 under Fixed, before both are clamped to the incoming constraints.
            LayoutStrategy.Flexible -> maxContentHeight + collapsedHeight
            LayoutStrategy.Fixed -> maxContentHeight
        }.coerceIn(constraints.minHeight, constraints.maxHeight)

        val width = placeables.maxOf { it.width }.coerceIn(constraints.minWidth, constraints.maxWidth)

        headerState.setConstraints(
            minHeight = collapsedHeight,
            maxHeight = expandedHeight
        )
        // The layout height comes from the state rather than from the content, so a scroll that
        // changes the state causes this measurement to run again.
        val height = headerState.heightState.intValue

        // The dynamic item's bottom edge follows the header's bottom edge. At height 256 with a
        // 200-pixel dynamic item it sits at y = 56, and each pixel of collapse moves it up by one
        // pixel.
        return layout(
            width = width,
            height = height,
            alignmentLines = emptyMap()
        ) {
            // The static item stays on top, the dynamic item follows the current header height
            placeables.forEach { placeable ->
                when (placeable.parentData) {
                    is StaticTag -> placeable.place(0, 0)
                    is DynamicTag -> placeable.place(0, height - maxContentHeight)
                }
            }
        }
    }
}
