/*
 * Picks colors for a theme variant and uses the Context-based dynamic colors only for DIM.
 * STANDARD and LIGHTS_OUT return shared default sets. DIM chooses between the lazily created dark
 * and light dynamic sets by the dark-theme check.
 */
package app.theme2

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import app.compose.vector.isDarkTheme
import app.theme.HorizonThemeColors
import app.ui.theme.LocalKey
import app.theme.ThemeColorsFactory

class DynamicThemeColors(context: Context) : ThemeColorsFactory {
    /**
     * Built only on the first DIM request made in dark mode on API 31 or later.
     */
    private val dynamicColors: Lazy<HorizonThemeColors> = lazy {
        HorizonThemeColors.dynamicDark(context)
    }
    private val fallbackColors: Lazy<HorizonThemeColors> = lazy {
        HorizonThemeColors.dynamicLight(context)
    }

    @Composable
    override fun create(themeVariant: LocalKey): HorizonThemeColors {
        return when (themeVariant) {
            LocalKey.STANDARD -> DefaultThemeColors.standard.value
            LocalKey.DIM -> {
                // Dynamic colors need Android 12 (API 31) or later.
                val colors: HorizonThemeColors? = if (Build.VERSION.SDK_INT >= 31) {
                    if (isDarkTheme()) {
                        this.dynamicColors.value
                    } else {
                        this.fallbackColors.value
                    }
                } else {
                    null;
                }
                // Below API 31 colors is null, so DIM uses the default fallback set.
                colors ?: DefaultThemeColors.fallback.value
            }
            LocalKey.LIGHTS_OUT -> {
                DefaultThemeColors.lightsOut.value
            }
        }
    }
}
