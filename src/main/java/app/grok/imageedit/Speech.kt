/*
 * A serializable speech generation mode with optional user input; equality, hashing and text form
 * use only userInput.
 */
package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.VideoGenMode.Speech")
class Speech(
    override val userInput: String? = null,
) : GenerationMode {

    /**
     * These two are mutable and left out of equals and hashCode, so changing them keeps two
     * instances equal.
     */
    override var isMature: Boolean = false
    override var modeName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Speech) return false

        if (userInput != other.userInput) return false

        return true
    }

    override fun hashCode(): Int = userInput?.hashCode() ?: 0

    override fun toString(): String = "Speech(userInput=$userInput)"
}
