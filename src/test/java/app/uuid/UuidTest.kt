/*
 * Checks Uuid's text form against java.util.UUID built from the same two halves, then its unsigned
 * ordering, and then its equality and hash.
 */
package app.uuid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UuidTest {
    @Test fun theTextIsFiveHexGroupsOfTheTwoHalves() {
        val uuid = Uuid(0x123e4567e89b12d3L, -0x5b5b_bfff_8ac0_0000L)
        assertEquals(java.util.UUID(0x123e4567e89b12d3L, -0x5b5b_bfff_8ac0_0000L).toString(), uuid.toString())
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString())
    }

    @Test fun orderIsUnsignedHighHalfFirst() {
        val low = Uuid(0x7FFFFFFFFFFFFFFFL, 0)
        val high = Uuid(Long.MIN_VALUE, 0)
        // The sign bit makes the high half larger, not negative.
        assertTrue(low < high)
        // A low half of -1 has every bit set, which is the largest unsigned value, so it sorts
        // above 1.
        assertTrue(Uuid(1, -1) > Uuid(1, 1))
        assertEquals(0, Uuid(5, 6).compareTo(Uuid(5, 6)))
    }

    @Test fun equalUuidsHashAlikeAndSwappedHalvesAreNotEqual() {
        assertEquals(Uuid(5, 6), Uuid(5, 6))
        assertEquals(Uuid(5, 6).hashCode(), Uuid(5, 6).hashCode())
        assertNotEquals(Uuid(5, 6), Uuid(6, 5))
        // The hash does not depend on which half holds which value, so swapped halves hash alike
        // while staying unequal.
        assertEquals(Uuid(5, 6).hashCode(), Uuid(6, 5).hashCode())
    }
}
