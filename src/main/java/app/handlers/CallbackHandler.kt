/*
 * Passes a sign-in list choice to the callbacks only when built with kind 9; any other kind
 * ignores the call. The arguments must be a ProviderType and a String or null, or the casts throw.
 */
package app.handlers

import app.home.SignInCallbacks
import app.session.ProviderType

/** The sign-in list's choice handler on [callbacks] (kind 9): a sign-in way with the e-mail it is for. */
class CallbackHandler(private val kind: Int, private val callbacks: SignInCallbacks) : (Any?, Any?) -> Unit {
    override fun invoke(provider: Any?, email: Any?) {
        if (kind == 9) callbacks.onProviderSelected(provider as ProviderType, email as String?)
    }
}
