/*
 * Exposes the settings sheets' theme mode and text styles as composition locals. The styles local
 * is null unless a caller provides a value, while the factory local always holds a factory. This
 * is what lets grokTypography fall back from the first to the second.
 */
package app.grok.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeModeLocal

/** The app's theme mode (part ui's), under the name the settings' sheets read it by. */
typealias ThemeMode = app.ui.theme.LocalKey

/**
 * Reuses the ui theme's own local instance rather than creating a second one, so a theme mode
 * provided there is read here too.
 */
val LocalThemeMode: ProvidableCompositionLocal<ThemeMode?> = ThemeModeLocal.local

/** The styles of the settings' sheets: their title and their caption. */
data class GrokTypography(val title: TextStyle, val caption: TextStyle)

/** Builds the sheets' styles for a theme mode. */
fun interface GrokTypographyFactory {
    fun create(themeMode: ThemeMode): GrokTypography
}

/** Provided styles win; else the provided factory builds them for the theme mode. */
val LocalGrokTypography = compositionLocalOf<GrokTypography?> { null }

val LocalGrokTypographyFactory = staticCompositionLocalOf {
    // The default factory ignores the theme mode, so every mode gets a 20 sp semibold title and a
    // 12 sp caption.
    GrokTypographyFactory { GrokTypography(TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold), TextStyle(fontSize = 12.sp)) }
}

/** Whether the system asks for a dark theme. */
@Composable
fun prefersDarkTheme(): Boolean = isSystemInDarkTheme()
