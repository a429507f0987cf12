/*
 * Carries out the sign-in screen's one-off effects, of which only OpenGoogleLogin is acted on;
 * other effects return at once. The credential request runs on the IO dispatcher, and its outcome
 * reaches exactly one callback.
 */
package app.home

import android.content.Context
import app.googleid.CredentialManager
import app.googleid.SignInCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Carries out the sign-in screen's side effects where the screen runs: [OpenGoogleLogin] asks the
 * sign-in service (Credential Manager) with the screen's [context] and hands its answer to
 * [callbacks]: the credential, or the failure with the option that was asked. [first] is a value
 * the effect may carry over; the screen's start passes none.
 */
class AttachmentEvent(
    private val first: Any?,
    private val context: Context,
    private val callbacks: SignInCallbacks,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(effect: Any?) {
        if (effect !is OpenGoogleLogin) return
        val credential = try {
            withContext(Dispatchers.IO) { CredentialManager.getCredential(context, effect.request) }
        } catch (exception: Exception) {
            callbacks.onSignInFailed(effect.googleIdOption, first as? SignInCredential, exception)
            return
        }
        callbacks.onCredentialReceived(credential)
    }
}
