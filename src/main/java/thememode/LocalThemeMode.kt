package thememode

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal

/** The theme mode the app provides, or null for the system's. */
val LocalThemeMode: ProvidableCompositionLocal<LocalKey?> get() = ThemeModeLocal.local
