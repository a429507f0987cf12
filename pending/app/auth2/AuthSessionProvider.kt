package app.auth2

import app.client.di.DelegatingProvider
import app.di.Lazies
import app.di.Provider
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.inject.Lazy
import app.providers.ProviderAdapter
import app.subscription.SubscriptionRepository

class AuthSessionProvider(
    private val serviceScope: DelegatingProvider,
    private val grokAnalytics: Lazy<AnalyticsTracker>,
    private val credentialsRepository: Lazy<SubscriptionRepository>,
    private val repositoryProvider: Provider<ServiceRegistry>,
) : Provider<OfferRepository> {
  /**
   * Builds a new OfferRepository on each call. The registry is fetched fresh from its provider,
   * and the service scope is passed wrapped as a lazy value.
   */
  override fun get(): OfferRepository {
    return OfferRepository(
        repositoryProvider.get(),
        grokAnalytics.get(),
        Lazies.lazy(ProviderAdapter.adapt(serviceScope)),
        credentialsRepository.get())
  }

  companion object
}
