/*
 * Value type for the arguments a conversation opens with. Equality and hashing cover all three
 * fields.
 */
package app.chat2

import kotlinx.coroutines.flow.MutableStateFlow
import model.ConversationId

class ConversationArgs(
    val initialConversationId: String?,
    val queryDeepLink: Any?,
    val grokCustomizationState: MutableStateFlow<Any?>,
) {
    /**
     * True when either the id or the deep link is absent, so it is false only when both are set.
     */
    val isIncomplete: Boolean
        get() = initialConversationId == null || queryDeepLink == null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationArgs) {
            return false
        }
        if (this.initialConversationId != other.initialConversationId) {
            return false
        }
        if (this.queryDeepLink != other.queryDeepLink) {
            return false
        }
        if (this.grokCustomizationState != other.grokCustomizationState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the multiply-by-31 scheme with null fields counting as 0. For example, with both
        // fields null the result is (0·31 + 0)·31 = 0 plus the flow's hash.
        val i = (initialConversationId?.hashCode() ?: 0) * 31
        val i2 = (i + (queryDeepLink?.hashCode() ?: 0)) * 31
        return grokCustomizationState.hashCode() + i2
    }

    override fun toString(): String {
        // A present id prints wrapped in ConversationId, and an absent one prints as the text
        // null.
        val id = initialConversationId?.let { ConversationId(it) } ?: "null"
        return "Args(initialConversationId=" + id + ", queryDeepLink=" + this.queryDeepLink + ", grokCustomizationState=" + this.grokCustomizationState + ")"
    }
}
