package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme2.ThemeTypography

/**
 * The typography the app's theme provides, and the factory that builds one for a theme mode where
 * none is provided.
 */
object TypographyLocals {
    @JvmField
    val typography: ProvidableCompositionLocal<HorizonTypography?> = compositionLocalOf { null }

    @JvmField
    val factory: ProvidableCompositionLocal<ThemeFactory> = staticCompositionLocalOf { ThemeTypography }
}

/** The provided typography, or the factory's for the current theme mode. */
@Composable
fun currentTypography(): HorizonTypography =
    TypographyLocals.typography.current ?: TypographyLocals.factory.current.create(ThemeModeLocal.current ?: resolveThemeMode())
