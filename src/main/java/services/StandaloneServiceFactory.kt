/*
 * Every get builds a new OkHttpClient with default settings plus the ApiConfig.redirect
 * interceptor, which sees each request that client sends.
 */
package services

import config.ApiConfig
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The app's HTTP client that needs no signed-in user: the one connection pool every client of the
 * app derives from ([OkHttpClient.newBuilder]); requests to the backend's placeholder hosts go to
 * the backend that [ApiConfig] names.
 */
class StandaloneServiceFactory : Provider<OkHttpClient> {
    override fun get(): OkHttpClient = OkHttpClient.Builder().addInterceptor(ApiConfig.redirect).build()
}
