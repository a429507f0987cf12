/*
 * Assembles the user's interceptor list and the Wire gRPC client on top of the user's OkHttp
 * client.
 */
package grpcchannel

import com.squareup.wire.GrpcClient
import config.ApiConfig

import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The interceptors of the user's HTTP clients, in order: the header interceptor, then the tagging one. */
class InterceptorsFactory(
    private val headerInterceptor: Provider<Interceptor>,
    private val taggingInterceptor: Provider<Interceptor>,
) : Provider<List<Interceptor>> {
    /**
     * OkHttp runs application interceptors in list order, so the tagging interceptor sees the
     * request after its headers are set.
     */
    override fun get(): List<Interceptor> = listOf(headerInterceptor.get(), taggingInterceptor.get())
}

/** The gRPC channel (Wire's client) on the user's HTTP client, at the address config.ApiConfig names. */
class GrpcChannelFactory(private val httpClient: Provider<OkHttpClient>) : Provider<GrpcClient> {
    /**
     * Each get() builds a new GrpcClient on whatever client the provider returns.
     */
    override fun get(): GrpcClient = ApiConfig.grpcClient(httpClient.get())
}
