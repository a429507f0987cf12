/*
 * State and actions of a verification code screen. A screen holds a VerificationState whose code
 * entry is null until a code has been sent. Each button is given a VerificationClick carrying a
 * fixed number, and invoking the click routes to the matching action.
 */
package verification

/** What a code-entry screen shows: the code entry while a code is on its way to [CodeEntry.target]. */
data class VerificationState(val codeEntry: CodeEntry? = null)

/** The address a code was sent to ([target]) and the code typed so far. */
data class CodeEntry(val target: String?, val code: String = "")

/** The code-entry screen's field and buttons. */
interface VerificationActions {
    /** The code as typed. */
    fun onCodeChanged(code: String)

    /** Sends the code again. */
    fun onResendCode()

    /** Checks the code typed. */
    fun onVerify()

    /** Leaves the code entry for another way to verify. */
    fun onTryAnotherWay()
}

/** A button's click: 1 resends the code, 2 verifies it, 3 tries another way. */
class VerificationClick(private val actions: VerificationActions, private val button: Int) : () -> Unit {
    /**
     * Any number other than 1 or 2 falls through to trying another way. For example, button 3 and
     * button 7 both call onTryAnotherWay.
     */
    override fun invoke() = when (button) {
        1 -> actions.onResendCode()
        2 -> actions.onVerify()
        else -> actions.onTryAnotherWay()
    }
}
