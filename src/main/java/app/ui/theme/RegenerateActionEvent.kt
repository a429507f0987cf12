/*
 * Serves as a layout measure block that passes the incoming constraints straight to its single
 * child and reports the child's own size. Placement is handed to a GuardedInvoker built with the
 * placeable and the flag.
 */
package app.ui.theme

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.actions.GuardedInvoker

internal class RegenerateActionEvent(
    val flag: Boolean
    ): Function3<MeasureScope,Measurable,Constraints,MeasureResult>{
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Constraints are passed unchanged, so the child measures to any size the parent allows
        // and this layout takes exactly that size.
        val placeable = measurable.measure(constraints)
        // No alignment lines are reported. The placement block is created on each measure pass and
        // captures that pass's placeable.
        return measureScope.layout(placeable.width, placeable.height, emptyMap(), GuardedInvoker(1, placeable, flag) as (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit)
    }
}
