/*
 * Wraps content in HorizonTheme, with typography and colours built for one mode. The default mode
 * is evaluated at each call, from the provided local or else resolveThemeMode. That single mode
 * then feeds the typography factory, the colours factory and HorizonTheme, which keeps all three
 * in step. A provided colours value that is not a ThemeColorsFactory makes the cast throw.
 */
package app.ui.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder
import app.core.HorizonTheme
import app.ui.theme.HorizonShapes
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import app.ui.theme.TypographyLocals
import app.ui.theme.resolveThemeMode

/**
 * The app's theme around [content]: the Horizon theme for [themeMode] (by default the provided
 * mode, else the system's), with the typography and colours the provided factories build for that
 * mode (the app's palettes, DefaultThemeColors, unless a caller provides others).
 */
@Composable
fun AppTheme(themeMode: ThemeMode = ThemeModeLocal.current ?: resolveThemeMode(), content: @Composable () -> Unit) {
    HorizonTheme(
        themeMode,
        TypographyLocals.factory.current.create(themeMode),
        (ThemeColorsHolder.colorsProvider.current as ThemeColorsFactory).create(themeMode, currentComposer),
        HorizonShapes.local.current,
        content,
    )
}
