/*
 * Saves the chosen preset id as the user's selected system prompt through the settings client.
 */
package app.component

import grok_api.SetUserSettingsRequest
import grok_api.SettingsClient

/**
 * A null selection sends null under selectedSystemPromptId.
 */
suspend fun SetUserSettingsCall(client: SettingsClient, selection: GrokCustomizationPresetId?) =
    client.SetUserSettings().execute(
        SetUserSettingsRequest(
            app_settings = mapOf(
                "selectedSystemPromptId" to selection?.value,
            ),
        ),
    )
