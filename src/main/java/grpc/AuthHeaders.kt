/*
 * Builds OkHttp interceptors and the gRPC service from providers. AuthHeaderProvider reads the
 * current user id on every headers() call, so signing in or out affects the next request without
 * rebuilding the interceptor. HeaderInterceptorFactory resolves the user agent and the provider
 * set once per get() and reuses them for every request through that interceptor.
 */
package grpc

import credentials.CredentialsRepository

import javax.inject.Provider
import okhttp3.Interceptor
import settings.ClientSettings

/** The headers that name the signed-in user on each backend call: none while nobody is signed in. */
class AuthHeaderProvider(private val credentialsRepository: CredentialsRepository) {
    /**
     * When no user id is present the map is empty, and the request carries only the user agent.
     */
    fun headers(): Map<String, String> =
        credentialsRepository.credentials.value.userId?.let { mapOf(ClientSettings.USER_HEADER to it) } ?: emptyMap()
}

/** The user graph's auth header source, on the app's credentials repository. */
class AuthHeaderProviderFactory(private val credentialsRepository: Provider<CredentialsRepository>) : Provider<AuthHeaderProvider> {
    override fun get(): AuthHeaderProvider = AuthHeaderProvider(credentialsRepository.get())
}

/**
 * Adds the app's user agent and every auth header provider's headers to each request; a header
 * the request already carries is replaced.
 */
class HeaderInterceptorFactory(
    private val userAgent: Provider<String>,
    private val authHeaderProviders: Provider<Set<AuthHeaderProvider>>,
) : Provider<Interceptor> {
    override fun get(): Interceptor {
        val agent = userAgent.get()
        // The set is fixed for this interceptor's lifetime, so providers that appear later are not
        // seen by it.
        val providers = authHeaderProviders.get()
        return Interceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", agent)
            // header() replaces any existing value, so when two providers give the same name, the
            // one later in set iteration wins.
            providers.forEach { provider -> provider.headers().forEach { (name, value) -> request.header(name, value) } }
            chain.proceed(request.build())
        }
    }
}

/** Tags each request with its path (an OkHttp tag of type String), which names the call in logs and traces. */
class TaggingInterceptorFactory private constructor() : Provider<Interceptor> {
    override fun get(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // encodedPath holds only the path, without host or query, so calls with different query
        // strings share one tag.
        chain.proceed(request.newBuilder().tag(String::class.java, request.url.encodedPath).build())
    }

    companion object {
        /**
         * A single shared instance is enough because the factory holds no state.
         */
        @JvmField val INSTANCE = TaggingInterceptorFactory()
    }
}

/** The backend's gRPC services on the user's gRPC channel. */
class GrokGrpcServiceFactory(private val channel: Provider<com.squareup.wire.GrpcClient>) : Provider<GrokGrpcService> {
    override fun get(): GrokGrpcService = GrokGrpcService(channel.get())
}
