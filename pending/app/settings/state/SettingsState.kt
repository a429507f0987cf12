/*
 * Serializable pair of the memory-settings flag and the user's settings.
 */
package app.settings.state

import app.model.UserSettings
import kotlinx.serialization.Serializable

@Serializable
data class State(val isMemorySettingsEnabled: Boolean, val userSettings: UserSettings)
