package app.settings

/** The vibration settings under their other name. */
typealias HapticSettings = app.haptics.HapticSettings
