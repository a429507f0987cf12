package app.grok.imageedit

/**
 * The when has no else, so every new GenerationMode kind needs its own branch.
 */
object VideoGenModeHelper {
    // Builds a fresh mode of the same kind holding only the given input.
    fun GenerationMode.withInput(input: String): GenerationMode = when (this) {
        is PromptMode -> PromptMode(input)
        is Speech -> Speech(input)
    }
}
