/*
 * Holds one personality option as serializable data. withSelected gives a copy with only the
 * selected flag changed, and toString is overridden with a fixed layout.
 */
package app.voice

import kotlinx.serialization.Serializable

@Serializable
public data class Personality(
    val id: String,
    val defaultName: String,
    val searchEnabled: Boolean,
    val selected: Boolean,
    val mature: Boolean,
    val kids: Boolean,

    ) {
    /**
     * copy keeps every other field, so passing the current flag still returns a new, equal
     * instance.
     */
    public fun withSelected(selected: Boolean): Personality {
        return copy(selected = selected)
    }

    // The id is printed the way its PersonalityId wrapper prints itself.
    override fun toString(): String {
        return "Personality(id=PersonalityId(value=" + id + "), defaultName=" + defaultName +
            ", searchEnabled=" + searchEnabled + ", selected=" + selected + ", mature=" + mature +
            ", kids=" + kids + ")"
    }

}
