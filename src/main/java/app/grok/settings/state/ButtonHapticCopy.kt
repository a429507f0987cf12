package app.grok.settings.state

import app.grok.settings.GrokSettingsState

/** The vibration on buttons, under the name the settings' second switch sets it by. */
fun GrokSettingsState.copy(isReportEnabled: Boolean) = copy(isButtonHapticEnabled = isReportEnabled)
