/*
 * Holds optional radii in Dp for each corner, clockwise from top-left.
 */
package app.swipe

import androidx.compose.ui.unit.Dp

data class CornerRadii(
    val topLeft: Dp?,
    val topRight: Dp?,
    val bottomRight: Dp?,
    val bottomLeft: Dp?
)
