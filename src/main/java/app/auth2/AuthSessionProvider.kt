/*
 * Builds a new OfferRepository on each get, taking the service registry, analytics tracker and
 * subscription repository from their provider and lazies. The delegating service-scope provider is
 * passed as a Dagger provider wrapped in a double-checked lazy, so it is resolved on first use.
 */
package app.auth2

import app.client.di.DelegatingProvider
import dagger.internal.DoubleCheck as Lazies
import javax.inject.Provider
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import dagger.Lazy
import dagger.internal.Providers
import app.subscription.SubscriptionRepository

class AuthSessionProvider(
    private val serviceScope: DelegatingProvider,
    private val grokAnalytics: Lazy<AnalyticsTracker>,
    private val credentialsRepository: Lazy<SubscriptionRepository>,
    private val repositoryProvider: Provider<ServiceRegistry>,
) : Provider<OfferRepository> {
  override fun get(): OfferRepository {
    return OfferRepository(
        repositoryProvider.get(),
        grokAnalytics.get(),
        Lazies.lazy(Providers.asDaggerProvider(serviceScope)),
        credentialsRepository.get())
  }

  companion object
}
