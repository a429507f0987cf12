/*
 * Chat event that carries the current query text. Its equality, hash and text form are all based
 * on that string alone.
 */
package app.chat2

class OnQueryChanged(val query: String) : ChatEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnQueryChanged) {
            return false
        }
        if (this.query != other.query) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "OnQueryChanged(query=" + query + ")"
    }
}
