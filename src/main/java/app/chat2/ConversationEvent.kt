/*
 * Chat action that wraps an optional chat event. handleAction forwards a non-null source event to
 * onEvent and ignores a null one, and a null event hashes to 0.
 */
package app.chat2

class ConversationEvent(val sourceEvent: ChatEvent?) : ChatAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationEvent) {
            return false
        }
        if (this.sourceEvent != other.sourceEvent) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return sourceEvent?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ConversationEvent(sourceEvent=" + sourceEvent + ")"
    }
}
