/*
 * Builds ModelSelectorViewModel instances for dependency injection. Each get call resolves the
 * lazy and provider dependencies at that moment and creates a new view model. The coroutine
 * context comes from the provider's get, so the view model's scope runs on whatever context that
 * call supplies.
 */
package app.grok

import credentials.CredentialsRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.coroutines.CoroutineContextProvider
import app.grok.ModelSelectionStore as SupergrokWebOverlayResponse
import dagger.Lazy
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

internal class ModelSelectorViewModelFactory(
  private val repo: Lazy<ModelSelector>,
  private val dependency: Provider<SupergrokWebOverlayResponse>,
  private val grokAnalytics: Lazy<AnalyticsTracker>,
  private val credentialsRepository: Lazy<CredentialsRepository>,
  private val featureConfigRepository: Lazy<FeatureConfigRepository>,
  private val mainImmediateContext: CoroutineContextProvider,
) : Provider<ModelSelectorViewModel> {
  override fun get(): ModelSelectorViewModel {
    return Companion.newInstance(
      repo.get(),
      dependency.get(),
      grokAnalytics.get(),
      credentialsRepository.get(),
      featureConfigRepository.get(),
      mainImmediateContext.get(),
    )
  }

  companion object {
    /**
     * Constructs the view model directly from already resolved dependencies, passing them through
     * in constructor order. get goes through this same path.
     */
    fun newInstance(
      repo: ModelSelector,
      dependency: SupergrokWebOverlayResponse,
      grokAnalytics: AnalyticsTracker,
      credentialsRepository: CredentialsRepository,
      featureConfigRepository: FeatureConfigRepository,
      mainImmediateContext: CoroutineContext,
    ): ModelSelectorViewModel = ModelSelectorViewModel(
      repo,
      dependency,
      grokAnalytics,
      credentialsRepository,
      featureConfigRepository,
      mainImmediateContext,
    )
  }
}
