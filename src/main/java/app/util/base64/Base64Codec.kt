package app.util.base64

public object Base64Codec {

    /**
     * Index is the 6-bit value, so 'A' is 0, 'a' is 26 and '/' is 63.
     */
    public val alphabet: CharArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()

    // Maps each ASCII code to its index in [alphabet], or -1 when the character is not part of it.
    public val decodeTable: IntArray = IntArray(128) { -1 }.also { table ->
        alphabet.forEachIndexed { index, char -> table[char.code] = index }
    }
}
