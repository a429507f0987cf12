/*
 * Gives clients the shared HTTP client, and a call factory derived from that client which adds the
 * signed-in user's id as a header. ClientSettingsFactory passes the untyped client provider
 * straight through.
 */
package settings

import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * How the app's clients reach the network for the current user: the HTTP client they share, and
 * [callFactory], which tags each request with the signed-in user (header [USER_HEADER]).
 */
class ClientSettings(private val httpClient: Provider<Any>, val defaultContext: CoroutineContext) {
    /**
     * Throws ClassCastException unless the provider yields an OkHttpClient.
     */
    fun httpClient(): OkHttpClient = httpClient.get() as OkHttpClient

    fun callFactory(credentials: CredentialsRepository): Call.Factory =
        httpClient().newBuilder().addInterceptor { chain ->
            val userId = credentials.credentials.value.userId
            val request = chain.request()
            chain.proceed(if (userId == null) request else request.newBuilder().header(USER_HEADER, userId).build())
        }.build()

    companion object {
        const val USER_HEADER = "x-user-id"
    }
}

class ClientSettingsFactory(
    private val httpClient: Provider<Any>,
    private val defaultContext: Provider<CoroutineContext>,
) : Provider<ClientSettings> {
    override fun get(): ClientSettings = ClientSettings(httpClient, defaultContext.get())
}
