/*
 * Reads the theme's colour locals through ThemeColorsHolder and copies three packed colour fields
 * into AppColors; appTypography just forwards Material's typography.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder

/** The colours the model selector's and the upsell header's rows read, by their role. */
class AppColors(val textPrimary: Color, val textSecondary: Color, val surfaceMuted: Color)

/**
 * The app's colours for the current theme: the provided Horizon colours, else those the provided
 * factory builds for the current theme mode.
 */
@Composable
fun appColors(): AppColors {
    /**
     * The factory receives the composer by hand, and the mode is the provided one, else the one
     * resolveThemeMode gives.
     */
    @Suppress("UNCHECKED_CAST")
    val colors = (ThemeColorsHolder.colorsEntry as ProvidableCompositionLocal<HorizonThemeColors?>).current
        ?: (ThemeColorsHolder.colorsProvider.current as ThemeColorsFactory)
            .create(ThemeModeLocal.current ?: resolveThemeMode(), currentComposer)
    /**
     * Each field is read as a packed Long; toULong keeps its bits, which Color takes as its packed
     * value.
     */
    return AppColors(Color(colors.primaryText.toULong()), Color(colors.secondaryText.toULong()), Color(colors.cellBackground.toULong()))
}

/** The app's typography (the app's theme hands its Horizon styles to Material's). */
@Composable
fun appTypography(): Typography = MaterialTheme.typography
