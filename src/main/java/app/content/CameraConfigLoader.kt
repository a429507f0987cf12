/*
 * Builds a VoiceCameraConfig from the voice camera feature config's interval and quality entries.
 */
package app.content

import app.feedback.FeatureConfigRepository
import app.feedback.OfferKey

class CameraConfigLoader(
  private val featureConfig: FeatureConfigRepository) {

  suspend fun loadConfig() : VoiceCameraConfig {
    val configMap = featureConfig.getConfig(OfferKey.ANDROID_VOICE_CAMERA_CONFIG)

    return VoiceCameraConfig(configMap.getInt("frameUploadIntervalMs", 1000),
        configMap.getInt("frameCompressionQuality", 100))
  }
}
