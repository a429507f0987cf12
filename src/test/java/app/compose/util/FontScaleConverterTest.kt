/*
 * Checks FontScaleConverter's piecewise-linear mapping between paired sp and dp tables in both
 * directions. It also covers values outside the table, the sign of negative values, and the
 * rejection of tables that are empty or unequal in length.
 */
package app.compose.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FontScaleConverterTest {
    // The 1.3x font-scale row of the platform's table.
    private val converter = FontScaleConverter(
        floatArrayOf(8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f),
        floatArrayOf(10.4f, 13f, 15.6f, 18.2f, 23.4f, 26f, 31.2f, 39f, 130f),
    )

    @Test fun spBecomeDpByTheTableAndBack() {
        assertEquals(18.2f, converter.convertSpToDp(14f), 0.001f)
        // Between two rows the value is interpolated: 16sp lies halfway between 14 and 18.
        assertEquals(20.8f, converter.convertSpToDp(16f), 0.001f)
        // 20.8dp lies halfway between 18.2 and 23.4, so the reverse lookup gives 14 + 0.5 × 4 =
        // 16sp.
        assertEquals(16f, converter.convertDpToSp(20.8f), 0.001f)
        // Below the first row the line runs from 0; past the last row the last ratio holds.
        assertEquals(5.2f, converter.convertSpToDp(4f), 0.001f)
        // 200sp keeps the last row's ratio of 130 / 100, giving 260dp.
        assertEquals(260f, converter.convertSpToDp(200f), 0.001f)
        // The sign is kept.
        assertEquals(-18.2f, converter.convertSpToDp(-14f), 0.001f)
    }

    @Test fun tablesMustPairUpAndHoldEntries() {
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f, 2f), floatArrayOf(1f)) }
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(), floatArrayOf()) }
        // The copies are new arrays, so this equality holds only if the converter compares table
        // contents.
        assertEquals(converter, FontScaleConverter(converter.fromSpValues.copyOf(), converter.toDpValues.copyOf()))
    }
}
