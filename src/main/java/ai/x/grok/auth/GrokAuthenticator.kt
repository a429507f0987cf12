/*
 * Serves AccountManager's authenticator calls for the app's account type. Adding an account,
 * updating credentials and a token request with nothing cached all return the app's launch intent
 * built by signIn. A cached token is returned directly, and feature queries always answer false.
 */
package ai.x.grok.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import credentials.CredentialsRepository

/**
 * The device's account store's way into the app's accounts (type [CredentialsRepository.ACCOUNT_TYPE]):
 * adding an account opens the app, which signs in; a token is the one the app stored for the
 * account, or, when there is none, the app opened to sign in again.
 */
class GrokAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {
    /**
     * Exposes the base class's binder, through which the account store reaches these methods.
     */
    fun asBinder(): IBinder = iBinder

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?,
    ): Bundle = signIn(response)

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle {
        // peekAuthToken only reads the account store's cache and never calls back into this
        // method. A null token, for example right after the account is added, sends the caller to
        // sign in.
        val token = AccountManager.get(context).peekAuthToken(account, authTokenType) ?: return signIn(response)
        return Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, token)
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity; KEY_INTENT
     * then holds null.
     */
    private fun signIn(response: AccountAuthenticatorResponse?): Bundle = Bundle().apply {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The response travels inside the intent so the opened app can report its result to the
        // account store.
        intent?.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        putParcelable(AccountManager.KEY_INTENT, intent)
    }

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        throw UnsupportedOperationException()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle = signIn(response)

    /**
     * Answers false for every feature list, including an empty or null one.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
