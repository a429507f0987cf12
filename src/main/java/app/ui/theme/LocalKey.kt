/*
 * Defines the three theme modes as one enum, with ThemeMode an alias for the same type.
 */
package app.ui.theme

/**
 * The app's theme mode: the light theme, the dim dark theme, or the black "lights out" theme.
 * Java callers name it LocalKey and Kotlin callers ThemeMode; one enum serves both.
 */
enum class LocalKey { STANDARD, DIM, LIGHTS_OUT }

typealias ThemeMode = LocalKey
