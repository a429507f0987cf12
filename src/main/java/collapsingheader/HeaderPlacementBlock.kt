/*
 * Places the header at the top-left and the body directly below it at headerHeight. The body is
 * centered horizontally within the layout width according to the layout direction.
 */
package collapsingheader

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class HeaderPlacementBlock(
    private val body: Placeable?,
    private val header: Placeable?,
    private val width: Int,
    private val measureScope: MeasureScope,
    private val headerHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The body is centered horizontally below the header
            if (body != null) {
                body.place(
                    Alignment.CenterHorizontally.align(body.width, width, measureScope.layoutDirection),
                    headerHeight,
                    0f
                )
            }
            // With equal z-index, placing the header last draws it over any part of the body that
            // overlaps it.
            header?.place(0, 0, 0f)
        }
    }
}
