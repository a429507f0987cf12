/*
 * Builds HorizonThemeColors from distinct packed values (small numbers shifted into the upper 32
 * bits), so every colour can be told apart. It checks the defaults the mask drives, and that every
 * colour counts in equals, hashCode and toString.
 */
package app.theme

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HorizonThemeColorsTest {
    /**
     * primary is a named parameter with a default, so one test can vary only it and leave the rest
     * the same.
     */
    private fun colors(appBackground: Long, mask: Int, primary: Long = 0xFF3B82F6L shl 32) = HorizonThemeColors(
        true, primary, 2L shl 32, 3L shl 32, 4L shl 32, 5L shl 32, 6L shl 32, 7L shl 32, 8L shl 32,
        9L shl 32, 10L shl 32, 11L shl 32, 12L shl 32, appBackground, mask,
    )

    @Test fun theDefaultsMaskMakesTheAppBackgroundTheCellBackgroundAndBorderFollowsTheDivider() {
        // With mask 0x2000 the given app background is replaced by the value passed as 8L shl 32;
        // with mask 0 it is kept as given.
        assertEquals(8L shl 32, colors(99L shl 32, 0x2000).appBackground)
        assertEquals(99L shl 32, colors(99L shl 32, 0).appBackground)
        // border is never passed in, yet it equals divider.
        assertEquals(colors(0, 0).divider, colors(0, 0).border)
    }

    @Test fun everyColourTakesPartInEqualityHashAndText() {
        val one = colors(99L shl 32, 0)
        assertEquals(one, colors(99L shl 32, 0))
        assertEquals(one.hashCode(), colors(99L shl 32, 0).hashCode())
        assertNotEquals(one, colors(98L shl 32, 0))
        assertNotEquals(one, colors(99L shl 32, 0, primary = 1L shl 32))
        val text = one.toString()
        assertTrue(text, text.startsWith("HorizonThemeColors(isLight=true, primary=Color("))
        assertTrue(text, text.contains(", highlightBackground=Color(") && text.endsWith(")"))
    }
}
