/*
 * Converts font sizes between sp and dp through two parallel tables, where fromSpValues[i]
 * corresponds to toDpValues[i]. Both directions call interpolate with the tables swapped.
 * Equality, hashing and toString use array contents, not array identity.
 */
package app.compose.util

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) :
    SpDpConverter {

    init {
        // Tables of sizes 3 and 2, or two empty tables, throw IllegalArgumentException before any
        // conversion can run.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        return (fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode())
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
    }
}
