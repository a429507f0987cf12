/*
 * Gives GrokSettingsComponent two more names, and adds a copy that sets the reply vibration under
 * a different parameter name.
 */
package app.grok.settings

// The settings screen's component under the names its action lambdas and its content call it by.
typealias SettingsComponent = GrokSettingsComponent
typealias SettingsViewModel = GrokSettingsComponent

/** The vibration as the reply streams in, under the name the settings' switch sets it by. */
fun GrokSettingsState.copy(isHapticEnabled: Boolean) = copy(isGrokHapticEnabled = isHapticEnabled)
