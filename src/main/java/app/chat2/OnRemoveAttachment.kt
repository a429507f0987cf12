/*
 * Chat event that names one attachment to remove by its string. Equality and hash use the raw
 * string, while toString shows the string wrapped in LocalContentUri.
 */
package app.chat2

import model.LocalContentUri

class OnRemoveAttachment(val attachment: String) : ChatEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnRemoveAttachment) {
            return false
        }
        if (this.attachment != other.attachment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }

    override fun toString(): String {
        return "OnRemoveAttachment(attachment=" + LocalContentUri(this.attachment).toString() + ")"
    }
}
