/*
 * Factory that builds a PresetsLoader and resolves the FeatureConfigRepository reference only when
 * get is called.
 */
package app.component

import app.feedback.FeatureConfigRepository
import javax.inject.Provider as DependencyRef
import dagger.internal.Factory as ObjectFactory

class PresetsLoaderProvider(
  private val featureConfigRepository: DependencyRef<FeatureConfigRepository>
) : ObjectFactory<PresetsLoader> {
  /**
   * Each call creates a new PresetsLoader, and nothing is cached.
   */
  override fun get(): PresetsLoader {
    return newInstance(configRepository = featureConfigRepository.get())
  }

  companion object {
    /**
     * Builds a PresetsLoader directly from a repository that has already been resolved.
     */
    fun newInstance(configRepository: FeatureConfigRepository): PresetsLoader {
      return PresetsLoader(configRepository = configRepository)
    }
  }
}
