/*
 * Models how a video is generated as a serializable sealed interface, with a read-only input and
 * two mutable fields that are set later. PromptMode, the written-prompt case, bases equality on
 * userInput alone, so setting isMature or modeName never changes equals or hashCode.
 */
package app.grok.imageedit

import kotlinx.serialization.Serializable

/**
 * How a video is generated from an image: from a written prompt ([PromptMode]) or from speech
 * ([Speech]), with the user's input. [isMature] and [modeName] are set after it is made.
 */
@Serializable
sealed interface GenerationMode {
    val userInput: String?
    var isMature: Boolean
    var modeName: String?

    // The same under the names the image actions use.
    val isRestricted: Boolean get() = isMature
    /**
     * These aliases read straight through to the main properties, so they always match them.
     */
    val prompt: String? get() = userInput
}

/** A video generated from a written prompt; like [Speech], only [userInput] decides equality. */
@Serializable
class PromptMode(
    override val userInput: String? = null,
) : GenerationMode {
    override var isMature: Boolean = false
    override var modeName: String? = null

    /**
     * For example, two PromptModes with input "cat" are equal even when their isMature values
     * differ.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is PromptMode && userInput == other.userInput)

    override fun hashCode(): Int = userInput?.hashCode() ?: 0

    override fun toString(): String = "PromptMode(userInput=$userInput)"
}
