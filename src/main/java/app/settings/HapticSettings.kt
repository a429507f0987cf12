package app.settings

/** The vibration settings under their other name (NAMES.md). */
typealias HapticSettings = app.haptics.HapticSettings
