/*
 * Exercises small helpers, one group per test: URL coding, zig-zag decoding, interpolation and
 * float packing; a map whose entries grow from one bare value into a set; field reads from a
 * hand-written parcel; and text-style defaults resolved for a layout direction.
 */
package app.util

import android.os.Parcel
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UTIL-2: the codecs, maths, map and parcel helpers of app/util/ComposeParcelUtils. */
@RunWith(RobolectricTestRunner::class)
class ComposeParcelUtilsTest {
    @Test fun urlCodingIsRfc3986AndNumbersDecodeAndRound() {
        // A space becomes %20 rather than +, * is escaped, and ~ is left alone, as RFC 3986 counts
        // ~ as unreserved. Decoding turns + into a space and %2B into a literal +, and turns null
        // into an empty string.
        assertEquals("a%20b%2A~%2B%26", urlEncode("a b*~+&"))
        assertEquals("a b+c", urlDecode("a+b%2Bc"))
        assertEquals("", urlDecode(null))
        // Zig-zag maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. For the long, -1 has every bit set, so
        // shifting right by one and XORing with minus the low bit leaves only the sign bit, which
        // is Long.MIN_VALUE.
        assertEquals(listOf(0, -1, 1, -2, 2), (0..4).map(::decodeZigZagInt))
        assertEquals(Long.MIN_VALUE, decodeZigZagLong(-1L))
        // 0 + 0.25 × 10 = 2.5, which rounds up to 3. A fraction of 1 returns the end value
        // exactly.
        assertEquals(3, lerpInt(0, 0.25f, 10))
        assertEquals(10f, lerpFloat(2f, 10f, 1f))
        // The low half keeps its own bits when it is negative.
        assertEquals(0x3F800000BF800000L, packFloatsToLong(1f, -1f))
    }

    @Test fun aScatterMapEntryGrowsFromOneValueToASetAndIsDroppedWhenEmpty() {
        val map = createScatterMap()
        val first = "a"
        addValueToScatterMap(map, "k", first)
        // Adding the same value twice keeps one bare value, and a second distinct value turns the
        // entry into a MutableScatterSet.
        addValueToScatterMap(map, "k", first)
        assertEquals(first, map["k"])
        addValueToScatterMap(map, "k", "b")
        assertEquals(2, (map["k"] as MutableScatterSet<*>).size)
        // Removal returns true only when something was removed, and the key goes when its last
        // value does.
        assertTrue(removeValueFromScatterMap(map, "k", "b"))
        assertTrue(removeValueFromScatterMap(map, "k", first))
        assertFalse(map.containsKey("k"))
        assertFalse(removeValueFromScatterMap(map, "k", first))

        val scoped = MutableScatterMap<Any, Any>()
        val scope = Any()
        addValueToScatterMap(scoped, "x", scope)
        addValueToScatterMap(scoped, "y", scope)
        addValueToScatterMap(scoped, "y", "other")
        // Removing a scope deletes it from every entry. x held only the scope and disappears,
        // while y stays a set that now holds just the other value.
        removeScopeFromScatterMap(scoped, scope)
        assertFalse(scoped.containsKey("x"))
        assertEquals(1, (scoped["y"] as MutableScatterSet<*>).size)
    }

    @Test fun parcelFieldsAreReadBySizeAndABadHeaderIsRefused() {
        val parcel = Parcel.obtain()
        // Each header word carries a byte count in its high 16 bits: 16 for the object and 4 for
        // each field.
        parcel.writeInt(0x4f45 or (16 shl 16))
        parcel.writeInt(7 or (4 shl 16))
        parcel.writeInt(1)
        parcel.writeInt(8 or (4 shl 16))
        parcel.writeInt(42)
        parcel.setDataPosition(0)
        val end = readObjectHeader(parcel)
        // The end is the data position after the object header, 4, plus its 16-byte body.
        assertEquals(20, end)
        assertTrue(readBoolean(parcel, parcel.readInt()))
        assertEquals(42, readInt(parcel, parcel.readInt()))

        // Position 4 is the first field's header again. Reading that 4-byte field as a long fails
        // the size check with a ParseException.
        parcel.setDataPosition(4)
        try {
            readLong(parcel, parcel.readInt())
            throw AssertionError("a 4-byte field read as a long")
        } catch (e: SafeParcelReader.ParseException) {
            assertEquals("Expected size 8 got 4 (0x4)", e.message?.substringBefore(" Parcel"))
        }
        parcel.recycle()
    }

    @Test fun aTextStyleResolvesEveryDefaultFollowingTheLayoutDirection() {
        val style = resolveTextStyle(TextStyle(textDirection = TextDirection.Content), LayoutDirection.Rtl)
        assertEquals(14.sp, style.fontSize)
        assertEquals(TextDirection.ContentOrRtl, style.textDirection)
        assertEquals(TextDirection.Ltr, resolveTextStyle(TextStyle(), LayoutDirection.Ltr).textDirection)
    }
}
