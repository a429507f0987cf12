/*
 * A serializable preset type holding a title and description, with value equality over both
 * fields.
 */
package app.component

import kotlinx.serialization.Serializable

@Serializable
public class Unknown(val title: String, val description: String) : CustomizationPresetType {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Unknown)
            return false

        if (title != other.title)
            return false
        if (description != other.description)
            return false

        return true
    }

    /**
     * Combines both field hashes with the multiplier 31, matching equals so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String =
        "Unknown(title=$title, description=$description)"
}
