/*
 * Dropdown menu placement candidates. Anchor positions line a point of the menu up with a point of
 * the anchor, and Window positions place the menu inside the window while keeping a margin. When a
 * menu is too big to fit between the margins, the Window positions centre it instead. Every
 * candidate takes the window size packed into a Long and unpacks it itself.
 */
package ui.dropdown

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// The candidate positions of a dropdown menu that DropdownMenuPositionProvider tries in turn. Sizes
// travel packed in a Long: width (or x) in the high 32 bits, height (or y) in the low 32.

/** The vertical margin a menu keeps from the window's top and bottom edges. */
object MenuMargins {
    /**
     * Kept in dp. The Window positions take their margin as an Int in pixels, so this must be
     * converted before it is passed to them.
     */
    val verticalMargin = 48.dp
}

/** Packs a size as the provider's candidates read it. */
fun packSize(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/**
 * An arithmetic shift brings the high half down. For example, a 1080x2400 window packs to (1080
 * shl 32) or 2400, and this returns 1080.
 */
private fun width(packed: Long): Int = (packed shr 32).toInt()

/**
 * The mask keeps only the low 32 bits, so this returns 2400 for the same packed window.
 */
private fun height(packed: Long): Int = (packed and 0xffffffffL).toInt()

/** A horizontal candidate: the menu's x for the anchor, the window and the menu's width. */
interface HorizontalMenuPosition {
    fun position(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int
}

/** A vertical candidate: the menu's y for the anchor, the window and the menu's height. */
interface VerticalMenuPosition {
    fun position(anchorBounds: IntRect, windowSize: Long, menuHeight: Int): Int
}

/** Aligns a point of the menu with a point of the anchor, shifted by [offset] (mirrored in RTL). */
class AnchorHorizontalPosition(val menuAlignment: Alignment.Horizontal, val anchorAlignment: Alignment.Horizontal, val offset: Int) : HorizontalMenuPosition {
    override fun position(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int {
        // Example: an anchor at left 100, width 200, with End alignment in LTR gives 200; a
        // 150-wide menu aligned End gives -150; an offset of 8 brings the total to 100 + 200 - 150
        // + 8 = 158.
        val anchorPoint = anchorAlignment.align(0, anchorBounds.width, layoutDirection)
        val menuPoint = -menuAlignment.align(0, menuWidth, layoutDirection)
        // The offset flips sign in RTL so that it always pushes the menu away from the reading
        // start.
        val resolvedOffset = if (layoutDirection == LayoutDirection.Ltr) offset else -offset
        return anchorBounds.left + anchorPoint + menuPoint + resolvedOffset
    }
}

/** Aligns the menu within the window, [margin] away from its edges; centred when it can't fit. */
class WindowHorizontalPosition(val alignment: Alignment.Horizontal, val margin: Int = 0) : HorizontalMenuPosition {
    override fun position(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int {
        val windowWidth = width(windowSize)
        // Example: a 1080-wide window with a 48 margin leaves 984. A 1000-wide menu does not fit,
        // so it is centred at (1080 - 1000) / 2 = 40 and the margin is ignored.
        if (menuWidth >= windowWidth - 2 * margin) {
            return Alignment.CenterHorizontally.align(menuWidth, windowWidth, layoutDirection)
        }
        // The check above keeps this range non-empty. For example, a 300-wide menu aligned End in
        // a 1080 window sits at 780, and coerceIn pulls it back to 1080 - 48 - 300 = 732.
        return alignment.align(menuWidth, windowWidth, layoutDirection)
            .coerceIn(margin, windowWidth - margin - menuWidth)
    }
}

/** Aligns a point of the menu with a point of the anchor vertically, shifted down by [offset]. */
class AnchorVerticalPosition(val menuAlignment: Alignment.Vertical, val anchorAlignment: Alignment.Vertical, val offset: Int) : VerticalMenuPosition {
    /**
     * There is no layout direction here, and a positive offset always moves the menu down.
     */
    override fun position(anchorBounds: IntRect, windowSize: Long, menuHeight: Int): Int {
        val anchorPoint = anchorAlignment.align(0, anchorBounds.height)
        val menuPoint = -menuAlignment.align(0, menuHeight)
        return anchorBounds.top + anchorPoint + menuPoint + offset
    }
}

/** Aligns the menu within the window's height, [margin] away from its edges. */
class WindowVerticalPosition(val alignment: Alignment.Vertical, val margin: Int) : VerticalMenuPosition {
    override fun position(anchorBounds: IntRect, windowSize: Long, menuHeight: Int): Int {
        val windowHeight = height(windowSize)
        // Same rule as the horizontal case: a menu taller than the window minus both margins is
        // centred and may overlap the margins.
        if (menuHeight >= windowHeight - 2 * margin) {
            return Alignment.CenterVertically.align(menuHeight, windowHeight)
        }
        return alignment.align(menuHeight, windowHeight).coerceIn(margin, windowHeight - margin - menuHeight)
    }
}
