/*
 * Places a dropdown popup next to its anchor. Fixed lists of candidate placements are built once
 * in init from contentOffset and density. calculatePosition packs the sizes into longs for b,
 * which tries horizontal candidates and then vertical candidates in order. For each axis b takes
 * the first candidate that fits the window, or otherwise the last one. The chosen offset is
 * reported with the anchor to onPositionCalculated and returned as an IntOffset.
 */
package ui.dropdown

import ui.dropdown.MenuMargins
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import ui.dropdown.WindowHorizontalPosition
import ui.dropdown.WindowVerticalPosition
import ui.dropdown.AnchorHorizontalPosition
import ui.dropdown.AnchorVerticalPosition
import ui.dropdown.HorizontalMenuPosition
import ui.dropdown.VerticalMenuPosition

class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: androidx.compose.ui.unit.Density,
    onPositionCalculated: (androidx.compose.ui.unit.IntRect, androidx.compose.ui.unit.IntRect) -> Unit,
) : androidx.compose.ui.window.PopupPositionProvider {

    /**
     * Converted to pixels once; it serves both the vertical fit test in b and the window-edge
     * vertical candidates.
     */
    val verticalMargin: Int = density.run { MenuMargins.verticalMargin.roundToPx() }

    /**
     * Kept as a property so equals, hashCode and toString can include it.
     */
    val onPositionCalculated: Function2<androidx.compose.ui.unit.IntRect, androidx.compose.ui.unit.IntRect, Any?> = onPositionCalculated

    val horizontalStartOffsets: AnchorHorizontalPosition
    val horizontalEndOffsets: AnchorHorizontalPosition

    val verticalTopOffsets: WindowHorizontalPosition
    val verticalBottomOffsets: WindowHorizontalPosition

    val horizontalStartAnchors: AnchorVerticalPosition
    val horizontalEndAnchors: AnchorVerticalPosition
    val horizontalCenterAnchors: AnchorVerticalPosition

    val verticalTopAnchors: WindowVerticalPosition
    val verticalBottomAnchors: WindowVerticalPosition

    init {
        // contentOffset is a packed DpOffset; its x in pixels is shared by the Start and End
        // candidates.
        val horizontalOffset = density.run { androidx.compose.ui.unit.DpOffset(contentOffset).x.roundToPx() }
        horizontalStartOffsets = AnchorHorizontalPosition(Alignment.Start, Alignment.Start, horizontalOffset)
        horizontalEndOffsets = AnchorHorizontalPosition(Alignment.End, Alignment.End, horizontalOffset)

        // Window-edge fallbacks; b picks one by which half of the window holds the anchor's left
        // edge.
        verticalTopOffsets = WindowHorizontalPosition(AbsoluteAlignment.Left)
        verticalBottomOffsets = WindowHorizontalPosition(AbsoluteAlignment.Right)

        val verticalOffset = density.run { androidx.compose.ui.unit.DpOffset(contentOffset).y.roundToPx() }
        // Tried in this order in b; all three share the y offset taken from contentOffset.
        horizontalStartAnchors = AnchorVerticalPosition(Alignment.Top, Alignment.Bottom, verticalOffset)
        horizontalEndAnchors = AnchorVerticalPosition(Alignment.Bottom, Alignment.Top, verticalOffset)
        horizontalCenterAnchors = AnchorVerticalPosition(Alignment.CenterVertically, Alignment.Top, verticalOffset)

        // Window-edge vertical fallbacks, each given the pixel margin.
        verticalTopAnchors = WindowVerticalPosition(Alignment.Top, verticalMargin)
        verticalBottomAnchors = WindowVerticalPosition(Alignment.Bottom, verticalMargin)
    }

    fun b(
        anchorBounds: androidx.compose.ui.unit.IntRect,
        windowSize: Long,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        popupSize: Long,
    ): Long {
        // Horizontal position.
        val anchorLeft = anchorBounds.left
        // Packed sizes hold width in the high 32 bits and height in the low 32.
        val windowWidth = (windowSize shr 32).toInt()
        // For example, a window 1080 wide with the anchor's left edge at 600 is not below 540, so
        // the Right-edge fallback is used.
        val verticalOffsets = if (anchorLeft < windowWidth / 2) {
            verticalTopOffsets
        } else {
            verticalBottomOffsets
        }

        val horizontalPositions: List<HorizontalMenuPosition> = listOf(
            horizontalStartOffsets,
            horizontalEndOffsets,
            verticalOffsets
        )

        var horizontal = 0

        for (index in horizontalPositions.indices) {
            val menuWidth = (popupSize shr 32).toInt()
            val offset = horizontalPositions[index]
                .position(anchorBounds, windowSize, menuWidth, layoutDirection)

            // The last candidate is taken unconditionally. Earlier ones must keep the whole menu
            // inside the window: with width 1080 and menu 400, an offset of 700 gives 1100 and is
            // rejected.
            if (index == horizontalPositions.lastIndex) {
                horizontal = offset
                break
            } else if (offset >= 0 && menuWidth + offset <= windowWidth) {
                horizontal = offset
                break
            }
        }

        // Vertical position.
        val anchorTop = anchorBounds.top
        val windowHeight = (windowSize and 0xffffffffL).toInt()
        val horizontalOffsets = if (anchorTop < windowHeight / 2) {
            verticalTopAnchors
        } else {
            verticalBottomAnchors
        }

        // Earlier vertical candidates must leave the margin at both edges. For a height of 2000
        // and a margin of 48, the offset must lie between 48 and 1952 minus the menu height.
        val heightWithMinimumMargin = windowHeight - verticalMargin
        val minimumMargin = verticalMargin

        val verticalPositions: List<VerticalMenuPosition> = listOf(
            horizontalStartAnchors,
            horizontalEndAnchors,
            horizontalCenterAnchors,
            horizontalOffsets
        )
        var vertical = 0

        for (index in verticalPositions.indices) {
            val menuHeight = (popupSize and 0xffffffffL).toInt()
            val offset = verticalPositions[index]
                .position(anchorBounds, windowSize, menuHeight)
            // The fallback is reached only after the anchor-relative candidates fail the margin
            // test.
            if (index != verticalPositions.lastIndex) {
                if (offset >= minimumMargin && menuHeight + offset <= heightWithMinimumMargin) {
                    vertical = offset
                    break
                }
            } else {
                vertical = offset
                break
            }
        }

        // Horizontal goes in the high half. Masking vertical keeps a negative value from
        // sign-extending over the horizontal bits.
        val position = (horizontal.toLong() shl 32) or (vertical.toLong() and 0xffffffffL)

        // The reported rectangle starts at the chosen offset and takes its size from popupSize,
        // width from the high bits and height from the low bits.
        onPositionCalculated(
            anchorBounds,
            androidx.compose.ui.unit.IntRect(androidx.compose.ui.unit.IntOffset(horizontal, vertical), androidx.compose.ui.unit.IntSize((popupSize shr 32).toInt(), popupSize.toInt()))
        )

        return position
    }

    override fun calculatePosition(
        anchorBounds: androidx.compose.ui.unit.IntRect,
        windowSize: androidx.compose.ui.unit.IntSize,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        popupSize: androidx.compose.ui.unit.IntSize,
    ): androidx.compose.ui.unit.IntOffset {
        // The packed result is split back into x from the high half and y from the low half.
        val position = b(anchorBounds, packSize(windowSize), layoutDirection, packSize(popupSize))
        return androidx.compose.ui.unit.IntOffset((position shr 32).toInt(), position.toInt())
    }

    /**
     * The candidate lists are left out because init derives them entirely from contentOffset and
     * density.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    /**
     * Combines the same four properties as equals, so equal providers hash alike.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    /**
     * contentOffset is shown as a DpOffset rather than as its raw packed long.
     */
    override fun toString(): String {
        return "DropdownMenuPositionProvider(" +
                "contentOffset=${androidx.compose.ui.unit.DpOffset(contentOffset)}, " +
                "density=$density, " +
                "verticalMargin=$verticalMargin, " +
                "onPositionCalculated=$onPositionCalculated)"
    }
}
