/*
 * Chat event that carries the chosen attachments as a set, so it holds no duplicates. Two events
 * are equal when their sets hold equal elements, in any order, as Set equality defines.
 */
package app.chat2

class OnAttachmentSelected(val attachments: Set<Any?>) : ChatEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnAttachmentSelected) {
            return false
        }
        if (this.attachments != other.attachments) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return attachments.hashCode()
    }

    override fun toString(): String {
        return "OnAttachmentSelected(attachments=" + attachments + ")"
    }
}
