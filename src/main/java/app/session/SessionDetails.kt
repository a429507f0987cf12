/*
 * Wraps a session id with value semantics: equality needs the exact same class and equal ids, and
 * the hash comes from the id alone.
 */
package app.session

class SessionDetails(val sessionId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SessionDetails
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "SessionDetails(sessionId=$sessionId)"
    }
}
