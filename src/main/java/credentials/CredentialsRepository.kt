/*
 * Mirrors the device's account store into a state flow: the first read happens during
 * construction, and a listener registered in init rereads the store whenever accounts of the type
 * change. Each read builds credentials from the first matching account's stored user data, or the
 * signed-out object when none exists.
 */
package credentials

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import app.auth.Credentials
import app.auth.SignedInCredentials
import app.auth.SignedOutCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in account, read from the device's account store (accounts of [ACCOUNT_TYPE], which
 * the app's authenticator manages). [credentials] follows every change of the store; with no
 * account it holds [SignedOutCredentials].
 */
class CredentialsRepository(val context: Context, private val scope: CoroutineScope) {
    private val accountManager = AccountManager.get(context)
    /**
     * Must stay below accountManager: read() runs during construction and uses it, so reordering
     * would hit an uninitialised field.
     */
    private val state = MutableStateFlow(read())

    val credentials: StateFlow<Credentials> = state.asStateFlow()

    private val listener = OnAccountsUpdateListener { state.value = read() }

    init {
        // A null handler delivers callbacks on the main thread; no immediate callback is
        // requested, since state already holds a fresh read.
        accountManager.addOnAccountsUpdatedListener(listener, null, false, arrayOf(ACCOUNT_TYPE))
    }

    fun isSignedIn(): Boolean = credentials.value is SignedInCredentials

    private fun read(): Credentials {
        // Only the first account of the type counts.
        val account: Account = accountManager.getAccountsByType(ACCOUNT_TYPE).firstOrNull()
            ?: return SignedOutCredentials
        // Absent user data stays null, except the user id, which falls back to the account's name.
        return SignedInCredentials(
            userId = accountManager.getUserData(account, KEY_USER_ID) ?: account.name,
            email = accountManager.getUserData(account, KEY_EMAIL),
            username = accountManager.getUserData(account, KEY_USERNAME),
            displayName = accountManager.getUserData(account, KEY_DISPLAY_NAME),
            subscriptionType = accountManager.getUserData(account, KEY_SUBSCRIPTION_TYPE),
            subscriptionSource = accountManager.getUserData(account, KEY_SUBSCRIPTION_SOURCE),
        )
    }

    /**
     * Keys of the per-account user data that read() looks up; whatever writes the account must use
     * the same keys.
     */
    companion object {
        const val ACCOUNT_TYPE = "ai.x.grok"
        const val KEY_USER_ID = "user_id"
        const val KEY_EMAIL = "email"
        const val KEY_USERNAME = "username"
        const val KEY_DISPLAY_NAME = "display_name"
        const val KEY_SUBSCRIPTION_TYPE = "subscription_type"
        const val KEY_SUBSCRIPTION_SOURCE = "subscription_source"
    }
}
