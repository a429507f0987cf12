/*
 * Reads the settings sheets' colours and text styles from the current composition. When no styles
 * are provided, the factory receives the provided theme mode, or the one resolveThemeMode returns
 * when none is provided.
 */
package app.grok.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.grok.theme.GrokTypography
import app.grok.theme.LocalGrokTypography
import app.grok.theme.LocalGrokTypographyFactory
import app.ui.theme.ThemeModeLocal
import app.ui.theme.appColors
import app.ui.theme.resolveThemeMode

/** The settings' sheets' colours: their secondary text. */
class GrokColors(val secondaryText: Color)

@Composable
fun grokColors(): GrokColors = GrokColors(appColors().textSecondary)

@Composable
fun grokTypography(): GrokTypography =
    LocalGrokTypography.current ?: LocalGrokTypographyFactory.current.create(ThemeModeLocal.current ?: resolveThemeMode())
