// Stand-in for Credential Manager and Google ID sign-in (a sign-in service, not rebuilt): it signs in
// with a Google account the device holds, and hands back that account's ID-token credential.
package app.googleid

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.util.Base64
import app.credential.Credential
import org.json.JSONObject

/** What a sign-in request asks the service for. */
open class IdOption(val type: String)

/**
 * A Google ID token for the app's server ([serverClientId]); with [filterByAuthorizedAccounts]
 * only accounts that signed in to the app before are offered.
 */
data class GoogleIdOption(
    val serverClientId: String,
    val filterByAuthorizedAccounts: Boolean = false,
    val nonce: String? = null,
) : IdOption(SignInCredential.TYPE)

/** A sign-in request: the options the service may answer. */
data class SignInRequest(val credentialOptions: List<IdOption>)

/** A Google account's ID-token credential: the account ([id], its e-mail), its name and its token. */
class SignInCredential(val id: String, val idToken: String, val displayName: String?) :
    Credential(TYPE, Bundle().apply {
        putString("id", id)
        putString("id_token", idToken)
        putString("display_name", displayName)
    }) {
    companion object {
        const val TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    }
}

/** The request can't be answered: no Google account on the device, or no option the service serves. */
class NoCredentialException(message: String) : Exception(message)

/**
 * The sign-in service: answers a request with the first Google account the device holds (accounts
 * of type `com.google` in the account store). Its ID token is unsigned: the account's e-mail as
 * subject, the option's client id as audience and its nonce.
 */
object CredentialManager {
    const val GOOGLE_ACCOUNT_TYPE = "com.google"

    fun getCredential(context: Context, request: SignInRequest): Credential {
        val option = request.credentialOptions.filterIsInstance<GoogleIdOption>().firstOrNull()
            ?: throw NoCredentialException("No credential option this service serves")
        // filterByAuthorizedAccounts is ignored: any account is taken, while Google's service with
        // it set offers only accounts that signed in to the app before.
        val account = AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE).firstOrNull()
            ?: throw NoCredentialException("No Google account on this device")
        // Google's ID tokens also carry iss, iat and exp, with a numeric account id, not the
        // e-mail, as sub.
        val claims = JSONObject().put("sub", account.name).put("email", account.name).put("aud", option.serverClientId)
        option.nonce?.let { claims.put("nonce", it) }
        val token = listOf(JSONObject().put("alg", "none"), claims).joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        return SignInCredential(account.name, token, account.name.substringBefore('@'))
    }
}
