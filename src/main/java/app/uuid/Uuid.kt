package app.uuid

import kotlin.text.Charsets
import java.io.Serializable

/**
 * A class that represents an immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value.
 */
public class Uuid(mostSignificantBits: Long, leastSignificantBits: Long) : Comparable<Uuid>, Serializable {

    private val mostSignificantBits: Long
    private val leastSignificantBits: Long

    public companion object {

        /**
         * All 128 bits zero.
         */
        @JvmField
        public val NIL: Uuid = Uuid(0L, 0L)
    }

    /**
     * Compares the high halves first, then the low halves, both as unsigned values. So
     * 0x8000000000000000 in the high half sorts after 0x7FFFFFFFFFFFFFFF rather than before it.
     */
    override fun compareTo(other: Uuid): Int {
        val l = mostSignificantBits
        val l2 = other.mostSignificantBits
        if (l != l2) {
            return java.lang.Long.compareUnsigned(l, l2)
        }
        val l3 = leastSignificantBits
        val l4 = other.leastSignificantBits
        return java.lang.Long.compareUnsigned(l3, l4)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Uuid && mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    /**
     * Equal UUIDs always give equal hashes. Swapping the two halves also gives the same hash.
     */
    override fun hashCode(): Int {
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }


    /**
     * Fills 36 bytes in 8-4-4-4-12 groups, with hyphens at indices 8, 13, 18 and 23.
     */
    override fun toString(): String {
        val bytes = ByteArray(36)
        formatBytesInto(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        formatBytesInto(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        formatBytesInto(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        formatBytesInto(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        formatBytesInto(leastSignificantBits, bytes, 24, 2, 8)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Creates a new instance of [Uuid] with the given [mostSignificantBits] and [leastSignificantBits].
     *
     * @param mostSignificantBits the most significant 64 bits of the UUID
     * @param leastSignificantBits the least significant 64 bits of the UUID
     */
    init {
        this.mostSignificantBits = mostSignificantBits
        this.leastSignificantBits = leastSignificantBits
    }
}
