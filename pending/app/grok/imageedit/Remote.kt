/*
 * A serializable image input named by a display name and a mode name, with an optional maturity
 * flag. It compares by value over all three properties, so equal instances match as set members
 * and map keys.
 */
package app.grok.imageedit

import kotlinx.serialization.Serializable

@Serializable
class Remote(
    val displayName: String,
    override val modeName: String,
    override val isMature: Boolean = false,
) : ImageInput {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Remote) return false

        if (displayName != other.displayName) return false
        if (modeName != other.modeName) return false
        if (isMature != other.isMature) return false

        return true
    }

    /**
     * The hash folds in the three property hashes with the multiply-by-31 scheme, over the same
     * fields equals compares.
     */
    override fun hashCode(): Int {
        var result = displayName.hashCode()
        result = 31 * result + modeName.hashCode()
        result = 31 * result + isMature.hashCode()
        return result
    }

    override fun toString(): String = "Remote(displayName=$displayName, modeName=$modeName, isMature=$isMature)"
}
