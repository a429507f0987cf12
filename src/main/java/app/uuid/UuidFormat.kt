/*
 * Formats chosen bytes of a 64-bit value as lowercase hex into a byte buffer, big-endian, without
 * building strings.
 */
package app.uuid

private const val HEX_DIGITS = "0123456789abcdef"

/**
 * Writes bytes [startIndex] until [endIndex] of [value] (byte 0 the most significant) into [dst]
 * from [dstOffset] as lowercase hex digits, two a byte: the groups of a UUID's text form.
 */
internal fun formatBytesInto(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
    // The caller must leave 2 × (endIndex − startIndex) bytes free from dstOffset.
    var index = dstOffset
    for (byteIndex in startIndex until endIndex) {
        // Byte 0 shifts right by 56 bits and byte 7 by 0. For example, byteIndex 6 takes bits
        // 8–15.
        val byte = ((value shr ((7 - byteIndex) shl 3)) and 0xFF).toInt()
        dst[index++] = HEX_DIGITS[byte shr 4].code.toByte()
        dst[index++] = HEX_DIGITS[byte and 0xF].code.toByte()
    }
}
