/*
 * A status carrying only its text, passing a fixed icon row and 0.0f to Status2. Equality and hash
 * use text alone, and only another ReanimateStatus with equal text is equal to it.
 */
package app.ui.menu

import icons.ConversationRowData

class ReanimateStatus(override val text: String) : Status2(ConversationRowData(2131231361, false), 0.0f) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReanimateStatus) return false
        if (this.text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        return this.text.hashCode()
    }

    override fun toString(): String {
        return "Reanimate(text=" + this.text + ")"
    }

}
