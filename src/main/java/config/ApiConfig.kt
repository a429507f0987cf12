/*
 * Reads both backend addresses from system properties at every access, so a property set later
 * applies to the next request or client built; resolve swaps only scheme, host and port of
 * placeholder-host URLs, and grpcClient picks protocols from the gRPC address's scheme.
 */
package config

import com.squareup.wire.GrpcClient
import java.net.URI
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Where the app finds its backend: the one place that names the backend's hosts. The code calls
 * placeholder hosts ([HOSTS]); [redirect] sends their requests, WebSockets included, to the HTTP
 * server of the setting `backend.http`, and [grpcClient] reaches the gRPC services at `backend.grpc`.
 * Both are system properties; by default they name the backend stand-in on this machine
 * (stubs/backend, see the README).
 */
object ApiConfig {
    /**
     * Fallbacks when a property is unset; these and any property value must parse as HTTP URLs, or
     * toHttpUrl throws on access.
     */
    const val DEFAULT_GRPC = "http://127.0.0.1:8480/"
    const val DEFAULT_HTTP = "http://127.0.0.1:8481/"

    /** The placeholder hosts that the code names in its links and requests. */
    @JvmField
    val HOSTS = setOf("app.example", "assets.example", "assets.app.example", "cdn.app.example", "socket.example", "chat.example")

    /** The gRPC services' address; an http address is spoken as HTTP/2 without TLS. */
    val grpcUrl: HttpUrl
        get() = (System.getProperty("backend.grpc") ?: DEFAULT_GRPC).toHttpUrl()

    /** The address that serves the placeholder hosts over HTTP and WebSocket. */
    val httpUrl: HttpUrl
        get() = (System.getProperty("backend.http") ?: DEFAULT_HTTP).toHttpUrl()

    /** The API's base address; uploaded files come back relative to it. */
    val baseUri: URI
        get() = httpUrl.toUri()

    /** The url itself, or on [httpUrl] when its host is one of [HOSTS]; path and query stay. */
    fun resolve(url: HttpUrl): HttpUrl =
        if (url.host !in HOSTS) url
        else url.newBuilder().scheme(httpUrl.scheme).host(httpUrl.host).port(httpUrl.port).build()

    /** Sends each request to a placeholder host to [httpUrl]; the app's HTTP clients add it. */
    @JvmField
    val redirect = Interceptor { chain ->
        val request = chain.request()
        // Example with the defaults: an https request to a placeholder host leaves as plain http
        // to local port 8481 with the same path and query, while other hosts pass through
        // untouched.
        chain.proceed(request.newBuilder().url(resolve(request.url)).build())
    }

    /** The gRPC client on [client]'s connections at [grpcUrl]. */
    fun grpcClient(client: OkHttpClient): GrpcClient {
        // Read once so the protocol choice and the base URL come from the same property value.
        val url = grpcUrl
        // TLS addresses negotiate HTTP/2 with HTTP/1.1 fallback; cleartext ones need prior
        // knowledge, which OkHttp accepts only as the sole protocol.
        val protocols = if (url.isHttps) listOf(Protocol.HTTP_2, Protocol.HTTP_1_1) else listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        return GrpcClient.Builder()
            .client(client.newBuilder().protocols(protocols).build())
            .baseUrl(url)
            .build()
    }
}
