/*
 * Chat event that carries a clicked prompt suggestion. Equality, hash and text form depend only on
 * the prompt, so two clicks on equal prompts compare equal.
 */
package app.chat2

class OnPromptSuggestionClicked(val prompt: Prompt) : ChatEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnPromptSuggestionClicked) {
            return false
        }
        if (this.prompt != other.prompt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return prompt.hashCode()
    }

    override fun toString(): String {
        return "OnPromptSuggestionClicked(prompt=" + prompt + ")"
    }
}
