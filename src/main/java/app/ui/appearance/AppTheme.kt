package app.ui.appearance

import androidx.compose.runtime.Composable
import app.core.HorizonTheme
import app.ui.theme.HorizonShapes
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import app.ui.theme.TypographyLocals
import app.ui.theme.resolveThemeMode

/**
 * The app's theme around [content]: the Horizon theme for [themeMode] (by default the provided
 * mode, else the system's), with the typography its factory builds for that mode.
 */
@Composable
fun AppTheme(themeMode: ThemeMode = ThemeModeLocal.current ?: resolveThemeMode(), content: @Composable () -> Unit) {
    HorizonTheme(
        themeMode,
        TypographyLocals.factory.current.create(themeMode),
        HorizonShapes.local.current,
        content,
    )
}
