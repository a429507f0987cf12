/*
 * Chat effect that carries the action which led to the age-gating sheet. Equality and hash follow
 * that source action, so effects for equal actions compare equal.
 */
package app.chat2

class OpenAgeGatingBottomSheet(val source: ChatAction) : ChatEffect() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenAgeGatingBottomSheet) {
            return false
        }
        if (this.source != other.source) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "OpenAgeGatingBottomSheet(source=" + source + ")"
    }
}
