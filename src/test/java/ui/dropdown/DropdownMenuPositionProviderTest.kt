/*
 * Runs calculatePosition of a DropdownMenuPositionProvider built with an (8, 4) dp offset, density
 * 1 and a callback that records each anchor with the menu bounds, for a 300x600 menu in a
 * 1080x2400 window. The tests cover placement below the anchor at its start, the flips on overflow
 * or in right-to-left layouts, and the window-edge fallbacks.
 */
package ui.dropdown

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

class DropdownMenuPositionProviderTest {
    private val window = IntSize(1080, 2400)
    private val menu = IntSize(300, 600)
    /**
     * Each pair is one callback call; JUnit 4 makes a fresh instance per test, so the list starts
     * empty in every test.
     */
    private val reported = ArrayList<Pair<IntRect, IntRect>>()
    /**
     * Density(1f) makes 8.dp and 4.dp exactly 8 and 4 px, which every expected coordinate below
     * assumes.
     */
    private val provider = DropdownMenuPositionProvider(
        packedOffset(DpOffset(8.dp, 4.dp)), Density(1f), { anchor, menuBounds -> reported += anchor to menuBounds })

    /**
     * x's float bits go in the high 32 bits and y's in the low 32, as in DpOffset's packed value;
     * the mask keeps a negative y's sign extension off x.
     */
    private fun packedOffset(offset: DpOffset) =
        (java.lang.Float.floatToRawIntBits(offset.x.value).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(offset.y.value).toLong() and 0xffffffffL)

    @Test fun theMenuOpensBelowTheAnchorAtItsStartAndReportsWhereItWent() {
        val anchor = IntRect(100, 200, 400, 300)
        val position = provider.calculatePosition(anchor, window, LayoutDirection.Ltr, menu)
        // Start edges aligned plus the 8 px offset; top under the anchor's bottom plus 4 px.
        assertEquals(IntOffset(108, 304), position)
        assertEquals(listOf(anchor to IntRect(IntOffset(108, 304), menu)), reported)
    }

    @Test fun aMenuThatDoesNotFitTurnsToTheOtherSide() {
        // Near the right edge the start-aligned menu would overflow: its end meets the anchor's end.
        assertEquals(1000 - 300 + 8, provider.calculatePosition(IntRect(900, 200, 1000, 300), window, LayoutDirection.Ltr, menu).x)
        // Near the bottom it opens above the anchor, its bottom 4 px above the anchor's top.
        assertEquals(2200 - 600 + 4, provider.calculatePosition(IntRect(100, 2200, 400, 2300), window, LayoutDirection.Ltr, menu).y)
        // In right-to-left layouts the start is the right edge and the offset turns around.
        assertEquals(400 - 300 - 8, provider.calculatePosition(IntRect(100, 200, 400, 300), window, LayoutDirection.Rtl, menu).x)
    }

    @Test fun whenNothingFitsTheWindowEdgeCandidatesDecide() {
        // A menu as tall as the window cannot keep the 48 px margins: it is centred in the window.
        val tall = IntSize(300, 2400)
        // Start-aligned, the menu would span 108 to 1108, past 1080; the window-edge candidates
        // are x = 0 and 1080 - 1000 = 80.
        val wide = IntSize(1000, 600)
        // A menu wider than every anchor-based place lands at the window's left edge for a left anchor ...
        assertEquals(0, provider.calculatePosition(IntRect(100, 200, 400, 300), window, LayoutDirection.Ltr, wide).x)
        assertEquals(0, provider.calculatePosition(IntRect(100, 200, 400, 300), window, LayoutDirection.Ltr, tall).y)
        // ... and for an anchor on the right half, at the window's right edge.
        assertEquals(80, provider.calculatePosition(IntRect(1000, 200, 1075, 300), window, LayoutDirection.Ltr, wide).x)
    }
}
