/*
 * Turns a provider row's click, or an existing-account list event, into a call on the sign-in
 * callbacks.
 */
package app.home

import app.session.ProviderType

/** A provider row's click: selectors 4, 5 and 6 select Google, e-mail and X, with no e-mail given. */
class CallbacksAction(private val callbacks: SignInCallbacks, private val selector: Int) : () -> Unit {
    override fun invoke() {
        // Any selector other than 4 or 5, for example 6 or 0, selects X.
        val provider = when (selector) {
            4 -> ProviderType.GOOGLE
            5 -> ProviderType.EMAIL
            else -> ProviderType.X
        }
        callbacks.onProviderSelected(provider, null)
    }
}

/** The existing-account list's events, handed to [callbacks]. */
class SignInEventHandler(private val callbacks: SignInCallbacks) : (Any?) -> Unit {
    override fun invoke(event: Any?) = callbacks.onEvent(event as ItemCopyEvent)
}
