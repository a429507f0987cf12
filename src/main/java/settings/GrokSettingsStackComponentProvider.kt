/*
 * Dagger factory that builds a GrokSettingsRepository from four injected providers.
 */
package settings

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import dagger.internal.Factory
import javax.inject.Provider
import app.grok.session.ServiceRegistry
import javax.inject.Provider as UseCaseProvider

class GrokSettingsStackComponentProvider(
  private val authInitialisationUseCase: UseCaseProvider<PurchaseRepository>,
  private val grpcService: Provider<ServiceRegistry>,
  private val featureConfigRepository: Provider<FeatureConfigRepository>,
  private val grpcAnalytics: Provider<AnalyticsTracker>,
) : Factory<GrokSettingsRepository> {
  /**
   * Calls get on each provider every time, so each call yields a new repository wired with
   * whatever instances those providers return.
   */
  override fun get(): GrokSettingsRepository {
    return GrokSettingsRepository(
      authInitialisationUseCase.get(),
      grpcService.get(),
      featureConfigRepository.get(),
      grpcAnalytics.get(),
    )
  }

  companion object
}
