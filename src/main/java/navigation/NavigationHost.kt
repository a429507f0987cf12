/*
 * Callbacks the settings screens call on the host that owns their navigation; onUpgrade passes on
 * a source string.
 */
package navigation

/** What the settings stack asks of its host: leaving the settings, the sign-out and sign-in that follow a cleared session, the upgrade. */
interface NavigationHost {
    fun onBack()

    fun onSignedOut()

    fun onSignIn()

    fun onUpgrade(source: String)
}
