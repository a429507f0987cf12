/*
 * Reports a layout's bounds on screen into a Compose state: called with layout coordinates, it
 * writes a new Rect into the shared MutableState on each call.
 */
package app.overlay

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/** Writes the bounding box of the coordinates within their root, shifted by [view]'s location on screen. */
class BoundsReporter(
    private val view: View,
    private val bounds: MutableState<Rect>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Bounding box relative to the root with clipping on, so parts outside ancestor clips are
        // left out.
        val pos = coords.findRootCoordinates().localBoundingBoxOf(coords, true)
        val location = IntArray(2)
        // Screen position of the view's top-left corner, added to all four edges.
        view.getLocationOnScreen(location)
        val x = location[0].toFloat()
        val y = location[1].toFloat()

        val left = pos.left + x
        val top = pos.top + y
        val right = x + pos.right
        val bottom = y + pos.bottom

        bounds.value =
            Rect(
                left = left,
                top = top,
                right = right,
                bottom = bottom,
            )
    }
}
