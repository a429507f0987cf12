/*
 * Places a text field's parts: leading and background at the origin, the prefix centred between
 * the insets, and the bottom and optional placeholder measured up from a shared baseline. As a
 * placement-block function, it can go straight to a layout call.
 */
package app.compose.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class TextFieldPlacer(
    private val leadingPlaceable: Placeable,
    private val backgroundPlaceable: Placeable,
    private val prefixPlaceable: Placeable,
    private val totalWidth: Int,
    private val alignmentLine: WindowInsets,
    private val measureScope: MeasureScope,
    private val baseline: Int,
    private val labelOffset: Int,
    private val bottomPlaceable: Placeable,
    private val placeholder: PlaceholderOffset?,
    private val placeholderPlaceable: Placeable,
    private val placeholderHeight: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeRelative mirrors in right-to-left layouts, while every other part uses place
            // and keeps its absolute x.
            leadingPlaceable.placeRelative(0, 0)
            backgroundPlaceable.place(0, 0, 0.0f)
            val prefixPlaceable = prefixPlaceable
            val freeWidth = totalWidth - prefixPlaceable.width
            val layoutScope = measureScope
            // Centres the prefix between the left and right insets.
            val subtract = ((alignmentLine.getLeft(layoutScope, layoutScope.layoutDirection) + freeWidth) - alignmentLine.getRight(layoutScope, layoutScope.layoutDirection)) / 2
            prefixPlaceable.place(subtract, baseline - labelOffset, 0.0f)
            val bottom = bottomPlaceable
            // Puts this part's bottom edge on the baseline.
            bottom.place(0, baseline - bottom.height, 0.0f)
            val placeholder = placeholder
            if (placeholder != null) {
                // placeholderHeight must be non-null whenever placeholder is set, or the non-null
                // assertion throws.
                placeholderPlaceable.place(placeholder.x, baseline - placeholderHeight!!, 0.0f)
            }
        }
    }
}
