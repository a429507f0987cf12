/*
 * Re-exposes app.ui.theme's composition locals under app.theme. Each getter reads the source
 * property on every access, so both names always resolve to the same local.
 */
@file:JvmName("ThemeLocalNames")

package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.LocalKey

// The theme's locals under the names that Kotlin files importing them from app.theme use (the
// same locals as app.ui.theme's).

val LocalThemeMode: ProvidableCompositionLocal<LocalKey?> get() = app.ui.theme.LocalThemeMode
val LocalThemeColors: ProvidableCompositionLocal<HorizonThemeColors?> get() = app.ui.theme.LocalThemeColors
val LocalThemeColorsFactory: ProvidableCompositionLocal<ThemeColorsFactory> get() = app.ui.theme.LocalThemeColorsFactory
