/*
 * Pairs a view's bounds in its parent's coordinates with the parent's bounds.
 */
package app.otp.ui

import androidx.compose.ui.geometry.Rect

internal data class LayoutInfo(
    val viewBounds: Rect,
    val parentBounds: Rect
)
