/*
 * Tests GrokAuthenticatorService from the account store's side. The first test binds it with the
 * authenticator action and asks for auth tokens held by AccountManager. The second covers a
 * service that has no authenticator. That test puts a recording logger under the "test" key of
 * LoggerRegistry and removes it afterwards, because the registry is shared by everything that
 * logs.
 */
package ai.x.grok.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import app.di.AppGraph
import credentials.CredentialsRepository
import logging.LogException
import logging.LogLevel
import logging.Logger
import logging.LoggerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GrokAuthenticatorServiceTest {
    @Test
    fun theAccountStoreGetsTheAuthenticatorAndItsStoredToken() {
        // Going through create(), unlike the bare constructor in the next test, leaves the service
        // with an authenticator, so onBind returns a binder.
        val service = Robolectric.buildService(GrokAuthenticatorService::class.java).create().get()
        assertNotNull(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))

        val account = Account("grok user", CredentialsRepository.ACCOUNT_TYPE)
        val accounts = AccountManager.get(AppGraph.application)
        accounts.addAccountExplicitly(account, null, null)
        accounts.setAuthToken(account, "session", "token-1")
        // A token stored for the requested type comes back under KEY_AUTHTOKEN. A type with
        // nothing stored, "other" below, yields a KEY_INTENT entry instead of a token.
        val result = service.authenticator.getAuthToken(null, account, "session", null)
        assertEquals("token-1", result.getString(AccountManager.KEY_AUTHTOKEN))
        val noToken = service.authenticator.getAuthToken(null, account, "other", null)
        assertNotNull(noToken.getParcelable<Intent>(AccountManager.KEY_INTENT))
    }

    @Test
    fun aServiceWithoutItsAuthenticatorLogsAndBindsNothing() {
        val errors = ArrayList<String?>()
        // Only error() records anything, and it keeps the text argument, which is what the
        // expected list below compares.
        LoggerRegistry.loggers["test"] = object : Logger {
            override val level = LogLevel.Debug
            override fun debug(flowName: String?, text: String) = Unit
            override fun info(tag: String?, message: String, throwable: Exception?) = Unit
            override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) = Unit
            override fun error(flowName: String?, throwable: LogException?, text: String?) {
                errors += text
            }
            override fun flush(message: String) = Unit
        }
        try {
            assertNull(GrokAuthenticatorService().onBind(Intent()))
            assertEquals(listOf("GrokAuthenticator was not injected"), errors)
        } finally {
            LoggerRegistry.loggers.remove("test")
        }
    }
}
