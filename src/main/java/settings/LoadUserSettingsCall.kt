/*
 * Fetches the user's data-control settings from the server and maps them onto
 * DataControlsSettings.
 */
package settings

import app.feedback.FeatureGate
import grok_api.SettingsClient
import model.DataControlsSettings

internal class LoadUserSettingsCall(private val factory: GrokSettingsRepository) {
  suspend operator fun invoke(client: SettingsClient): DataControlsSettings {
    val settings = client.GetUserSettings().execute(request = Unit)
    // Used for every setting the server has not set yet
    val isEnabled =
      factory.featureConfigRepository.checkFeatureGate(
        FeatureGate.ANDROID_DATA_CONTROL_ENABLED_BY_DEFAULT
      ) as Boolean
    // Any field the server leaves null takes the feature-gate value. exclude_from_training is
    // inverted, so true gives trainingAllowed false.
    return DataControlsSettings(
      memoryEnabled = settings.enable_memory ?: isEnabled,
      trainingAllowed = settings.exclude_from_training?.not() ?: isEnabled,
      personalizationAllowed = settings.allow_x_personalization ?: isEnabled,
    )
  }
}
