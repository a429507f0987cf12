/*
 * Builds the backend account and its credential store through javax.inject Providers. Each get()
 * makes a new instance. GrokServiceFactory resolves every dependency at that moment rather than at
 * construction.
 */
package grokapi

import android.content.Context
import app.feedback.AnalyticsTracker
import grpc.AuthHeaderProvider
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** The device's credential store (the sign-in's saved credentials), on the application context. */
class CredentialsManager(val context: Context)

/**
 * Every get() returns a new CredentialsManager on the same context, and nothing is cached here.
 */
class CredentialsManagerFactory(private val context: Context) : Provider<CredentialsManager> {
    override fun get(): CredentialsManager = CredentialsManager(context)
}

/** The user's service account on the backend: its auth headers, credential store and analytics. */
class GrokService(
    val context: Context,
    val authHeaderProviders: Set<AuthHeaderProvider>,
    val ioContext: CoroutineContext,
    val credentialsManager: CredentialsManager,
    val analytics: AnalyticsTracker,
)

class GrokServiceFactory(
    private val context: Context,
    private val authHeaderProviders: Provider<Set<AuthHeaderProvider>>,
    private val ioContext: Provider<CoroutineContext>,
    private val credentialsManager: Provider<CredentialsManager>,
    private val analytics: Provider<out AnalyticsTracker>,
) : Provider<GrokService> {
    /**
     * Each call resolves all five providers again, so whether the parts are shared depends on how
     * those providers are scoped.
     */
    override fun get(): GrokService =
        GrokService(context, authHeaderProviders.get(), ioContext.get(), credentialsManager.get(), analytics.get())
}
