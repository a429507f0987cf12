/*
 * Writes a sign-in result into the AccountManager. The app's old accounts are removed first, and
 * then one new account is added carrying the user data and the token under the fixed token type.
 */
package app.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import credentials.CredentialsRepository

/**
 * Keeps the signed-in account in the device's account store, as the app's one account (type
 * [CredentialsRepository.ACCOUNT_TYPE]) with its user data; [CredentialsRepository] reads it from there.
 */
class SessionCookieStorage(private val context: Context) {
    /** Replaces any account of the app by [userId]'s, holding [token] as its auth token. */
    fun store(userId: String, email: String?, displayName: String?, token: String) {
        val accountManager = AccountManager.get(context)
        // Clearing first leaves a single account even when a different user signs in.
        accountManager.getAccountsByType(CredentialsRepository.ACCOUNT_TYPE).forEach { accountManager.removeAccountExplicitly(it) }
        // The account is named by the e-mail address when there is one, and by the user id
        // otherwise.
        val account = Account(email ?: userId, CredentialsRepository.ACCOUNT_TYPE)
        val userData = android.os.Bundle().apply {
            putString(CredentialsRepository.KEY_USER_ID, userId)
            // An absent value stays out of the bundle (it reads back as null).
            email?.let { putString(CredentialsRepository.KEY_EMAIL, it) }
            displayName?.let { putString(CredentialsRepository.KEY_DISPLAY_NAME, it) }
        }
        // No password is stored; the token is set separately once the account exists.
        accountManager.addAccountExplicitly(account, null, userData)
        // The token is attached to the account just added, under TOKEN_TYPE.
        accountManager.setAuthToken(account, TOKEN_TYPE, token)
    }

    companion object {
        const val TOKEN_TYPE = "id_token"
    }
}
