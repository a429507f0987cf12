/*
 * Resolves a theme variant to one of two color sets, each built lazily on first request and then
 * reused by every later call.
 */
package app.theme2

import app.compose.vector.isDarkTheme
import app.ui.theme.LocalKey
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeColorsProvider
import androidx.compose.runtime.Composable

object ClassicThemeColors : ThemeColorsProvider {
    private val standardColors: Lazy<PersonalizationConfig> = lazy {
        PersonalizationConfig()
    }
    private val dimColors: Lazy<ClassicDarkColors> = lazy {
        ClassicDarkColors()
    }

    @Composable
    override fun create(themeVariant: LocalKey): ThemeColors {
        return when (themeVariant) {
            LocalKey.STANDARD -> standardColors.value
            LocalKey.DIM -> {
                // DIM switches with isDarkTheme(), while LIGHTS_OUT stays on the dark set either
                // way.
                if (isDarkTheme()) dimColors.value else standardColors.value
            }
            LocalKey.LIGHTS_OUT -> dimColors.value
        }
    }
}
