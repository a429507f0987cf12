/*
 * Builds the user's OkHttp clients with config.ApiConfig's redirect interceptor first, so the
 * given interceptors see the rewritten request.
 */
package httpclient

import config.ApiConfig

import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** An HTTP client of the user: requests to the placeholder hosts go to config.ApiConfig's backend, then through [interceptors]. */
private fun userClient(interceptors: List<Interceptor>): OkHttpClient =
    OkHttpClient.Builder().addInterceptor(ApiConfig.redirect).apply { interceptors.forEach { addInterceptor(it) } }.build()

/** The user's client for the backend's gRPC and HTTP calls. */
class GrokHttpClientFactory(private val interceptors: Provider<List<Interceptor>>) : Provider<OkHttpClient> {
    // Each call builds a separate client with its own connection pool.
    override fun get(): OkHttpClient = userClient(interceptors.get())
}

/** The user's client for the sockets, on the same interceptors as the backend client. */
class OkHttpClientFactory(private val interceptors: Provider<List<Interceptor>>) : Provider<OkHttpClient> {
    /**
     * Uses the same interceptors as the backend client, but each call builds a separate client.
     */
    override fun get(): OkHttpClient = userClient(interceptors.get())
}

/** The media downloads' client: the backend client's connections and interceptors. */
class MediaClientFactory(private val grokHttpClient: Provider<OkHttpClient>) : Provider<OkHttpClient> {
    /**
     * newBuilder shares the given client's connection pool and dispatcher while copying its
     * settings and interceptors.
     */
    override fun get(): OkHttpClient = grokHttpClient.get().newBuilder().build()
}
