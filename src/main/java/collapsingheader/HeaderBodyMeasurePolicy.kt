/*
 * Stacks a header above a body, finding each by its layout id. The header is measured first, and
 * the body then gets only the height the header leaves over. The total size is clamped to the
 * incoming constraints, and placement is handed to HeaderPlacementBlock with the header height as
 * the body's vertical offset.
 */
package collapsingheader

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal object HeaderBodyMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The minimum height is dropped so the header may be shorter than the parent's minimum. A
        // missing header or body counts as zero width and zero height below.
        val header = measurables.find { measurable ->
            measurable.layoutId == LayoutId.Header
        }?.measure(constraints = constraints.copy(minHeight = 0, maxHeight = constraints.maxHeight))

        val headerWidth = header?.width ?: 0
        val headerHeight = header?.height ?: 0

        // Example: a maxHeight of 800 and a 256-pixel header leave the body at most 544. A
        // negative remainder is floored to 0.
        val bodyConstraints = constraints.copy(
            minHeight = 0,
            maxHeight = (constraints.maxHeight - headerHeight).takeIf { it >= 0 } ?: 0
        )

        val body = measurables.find { measurable ->
            measurable.layoutId == LayoutId.Body
        }?.measure(constraints = bodyConstraints)

        val bodyWidth = body?.width ?: 0
        val bodyHeight = body?.height ?: 0

        val width = max(headerWidth, bodyWidth).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (bodyHeight + headerHeight).coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(
            width = width,
            height = height,
            alignmentLines = emptyMap(),
            placementBlock = HeaderPlacementBlock(
                body = body,
                header = header,
                width = width,
                measureScope = this,
                headerHeight = headerHeight
            )
        )
    }
}
