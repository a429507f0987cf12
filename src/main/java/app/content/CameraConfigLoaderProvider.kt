package app.content

import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import app.feedback.FeatureConfigRepository

class CameraConfigLoaderProvider(
  private val featureConfigRepository : a_2<FeatureConfigRepository>
) : c_2<CameraConfigLoader> {

  override fun get() : CameraConfigLoader {
    // Each get() builds a new loader around the repository resolved at that call.
    return CameraConfigLoader(featureConfigRepository.get())
  }

  companion object
}
