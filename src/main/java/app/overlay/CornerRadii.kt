/*
 * Holds a Dp radius for each of four corners, each of which may be null.
 */
package app.overlay

import androidx.compose.ui.unit.Dp

data class CornerRadii(
    val topLeft: Dp?,
    val topRight: Dp?,
    val bottomRight: Dp?,
    val bottomLeft: Dp?,
)
