/*
 * Checks that RefreshStatusCollector, built on the graph's offer repository, carries session
 * status into the account store. A paid session for the stored user leaves the account signed in.
 * AnonSession signs the user out. The account is added through AccountManager with a user id, and
 * waitFor bridges the delay until the credentials repository sees each change.
 */
package app.auth2

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import app.di.AppGraph
import credentials.CredentialsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AnonSession
import session.PaidSession

/** The session status the backend reports reaches the account store through the graph's offer repository (AuthSessionProvider). */
@RunWith(RobolectricTestRunner::class)
class RefreshStatusCollectorTest {
    @Test
    fun aSignedInSessionKeepsTheAccountAndNoSessionSignsOut() = runBlocking {
        val data = Bundle().apply { putString(CredentialsRepository.KEY_USER_ID, "u1") }
        AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(Account("grokfan", CredentialsRepository.ACCOUNT_TYPE), null, data)
        val credentials = AppGraph.component.credentialsRepository.get()
        AppGraph.waitFor { credentials.isSignedIn() }
        val collector = RefreshStatusCollector(AppGraph.component.offerRepository.get())
        // The session's id, u1, matches the stored KEY_USER_ID, and the account is still signed in
        // right after the call, while the sign-out after AnonSession has to be awaited.
        collector(PaidSession("u1"))
        assertTrue(credentials.isSignedIn())
        collector(AnonSession)
        AppGraph.waitFor { !credentials.isSignedIn() }
        assertFalse(credentials.isSignedIn())
    }
}
