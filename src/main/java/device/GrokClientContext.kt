/*
 * Pairs the HTTP client with a context. Its factory resolves a new client from the provider on
 * each get but reuses the one context it was given.
 */
package device

import android.content.Context
import javax.inject.Provider
import okhttp3.OkHttpClient

/** What the backend is told about this client: the user's HTTP client on the application context. */
class GrokClientContext(val httpClient: OkHttpClient, val context: Context)

class GrokClientContextFactory(private val httpClient: Provider<OkHttpClient>, private val context: Context) : Provider<GrokClientContext> {
    override fun get(): GrokClientContext = GrokClientContext(httpClient.get(), context)
}
