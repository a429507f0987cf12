package app.settings

/** The user's app settings (the vibration settings) under the name the chat controller's factory reads them. */
typealias GrokSettings = app.haptics.HapticSettings
