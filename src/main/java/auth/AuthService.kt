/*
 * Two Dagger-style providers for the auth graph: AuthServiceFactory assembles a new
 * OfferRepository on each get, and FeedbackActionEvent builds a new PurchaseRepository from the
 * credentials repository on each get.
 */
package auth

import android.content.Context
import app.auth2.OfferRepository
import app.auth2.PurchaseRepository
import app.client.di.DelegatingProvider
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.settings.state.SessionStore
import app.subscriptions.SubscriptionRepository
import coroutines.IoContextProvider
import credentials.CredentialsRepository
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The user's auth service on the backend (the auth frontend: the subscription refresh), its calls
 * in a service scope of their own, the session ended through the device's account store.
 */
class AuthServiceFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
) : Provider<OfferRepository> {
    override fun get(): OfferRepository {
        // Read once, so the SubscriptionRepository and its SessionStore (which takes the
        // credentials' context) share the same credentials instance.
        val credentials = credentialsRepository.get()
        // The IO context is wrapped in Dagger's DoubleCheck.lazy, so each repository creates it at
        // most once, on first use, and caches it.
        return OfferRepository(
            grokGrpcService.get(), analytics.get(), DoubleCheck.lazy(dagger.internal.Providers.asDaggerProvider(DelegatingProvider(0, IoContextProvider()))),
            SubscriptionRepository(credentials, SessionStore(credentials.context)),
        )
    }
}

/** The auth initialisation use case every backend call awaits: it starts the signed-in account's session. */
class FeedbackActionEvent(
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val context: Context,
    private val authService: Provider<OfferRepository>,
) : Provider<PurchaseRepository> {
    override fun get(): PurchaseRepository = PurchaseRepository(credentialsRepository.get())
}
