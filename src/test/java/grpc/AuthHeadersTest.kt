/*
 * Sends a request through the app graph's grokHttpClient to a MockWebServer and inspects what
 * arrives there. The backend.http system property is set to the server's URL, and a request to the
 * placeholder host then lands on the server with its path and query kept. The first call is made
 * with no account. It must carry a User-Agent containing "(Android " and no user header. After an
 * account holding a user id is added and the repository reports signed in, the next call must
 * carry that id in the header.
 */
package grpc

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import app.di.AppGraph
import credentials.CredentialsRepository
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph's backend client: placeholder hosts reach the backend with the user agent, and the user's header once signed in (NET-3). */
@RunWith(RobolectricTestRunner::class)
class AuthHeadersTest {
    /**
     * Started on construction, so its URL exists before the test writes it into the property.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
        // The property is cleared with the server's shutdown so it does not outlive this test's
        // server.
        System.clearProperty("backend.http")
    }

    private fun call() {
        server.enqueue(MockResponse().setBody("ok"))
        // The response is queued before each call and closed after it, so every call consumes
        // exactly one queued response.
        AppGraph.component.grokHttpClient.get().newCall(Request.Builder().url("https://app.example/suggestions?q=a").build()).execute().close()
    }

    @Test
    fun theUserHeaderIsSentOnlyWhileSignedIn() {
        System.setProperty("backend.http", server.url("/").toString())
        call()
        // Waits at most 10 seconds; if no request arrived the null fails on !!.
        val anonymous = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/suggestions?q=a", anonymous.path)
        assertTrue(anonymous.getHeader("User-Agent")!!.contains("(Android "))
        assertNull(anonymous.getHeader(settings.ClientSettings.USER_HEADER))

        val data = Bundle().apply { putString(CredentialsRepository.KEY_USER_ID, "u7") }
        AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(Account("u7", CredentialsRepository.ACCOUNT_TYPE), null, data)
        // Blocks until the repository reports signed in; calling earlier could send the request
        // without the user header.
        AppGraph.waitFor { AppGraph.component.credentialsRepository.get().isSignedIn() }
        call()
        assertEquals("u7", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)?.getHeader(settings.ClientSettings.USER_HEADER))
    }
}
