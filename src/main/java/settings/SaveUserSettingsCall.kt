/*
 * Sends the given data-control settings to the server, inverting trainingAllowed into
 * exclude_from_training. This is the reverse of the mapping LoadUserSettingsCall applies when
 * reading them.
 */
package settings

import grok_api.SetUserSettingsRequest
import grok_api.SettingsClient
import model.DataControlsSettings

internal class SaveUserSettingsCall(private val settings: DataControlsSettings) {
  suspend operator fun invoke(client: SettingsClient) {
    client
      .SetUserSettings()
      .execute(
        SetUserSettingsRequest(
          enable_memory = settings.memoryEnabled,
          exclude_from_training = !settings.trainingAllowed,
          allow_x_personalization = settings.personalizationAllowed,
        )
      )
  }
}
