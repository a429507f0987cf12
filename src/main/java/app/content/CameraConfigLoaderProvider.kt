/*
 * Dagger factory building a new CameraConfigLoader per get, fetching the repository from its
 * provider.
 */
package app.content

import javax.inject.Provider
import dagger.internal.Factory
import app.feedback.FeatureConfigRepository

class CameraConfigLoaderProvider(
  private val featureConfigRepository : Provider<FeatureConfigRepository>
) : Factory<CameraConfigLoader> {

  override fun get() : CameraConfigLoader {
    return CameraConfigLoader(featureConfigRepository.get())
  }

  companion object
}
