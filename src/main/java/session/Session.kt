/*
 * A session is either a signed-in user or the one anonymous object. The signed-in session has an
 * id and two tier flags, both false by default and readable only through isPro and isHeavy.
 */
package session

/** Who the backend serves: a signed-in account, or a user who has not signed in. */
sealed interface Session

/**
 * A signed-in account's session; [isPro] and [isHeavy] tell its SuperGrok tier (the free tier when
 * neither holds). The tier comes from a purchase, and none is made while billing answers unpaid.
 */
data class PaidSession(val userId: String, private val pro: Boolean = false, private val heavy: Boolean = false) : Session {
    fun isPro(): Boolean = pro

    fun isHeavy(): Boolean = heavy
}

/** Nobody has signed in. */
data object AnonSession : Session
