/*
 * Reads the current typography and colours during composition and wraps them in small views that
 * expose a few named styles and colours. colors prefers the HorizonThemeColors that a theme
 * provides. When none is provided, it asks the provided factory to build colours for the current
 * mode, and uses the resolved mode when no mode is provided either.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.HorizonTypography
import app.ui.theme.ThemeModeLocal
import app.ui.theme.currentTypography
import app.ui.theme.resolveThemeMode

/** The current theme's text styles and colours, under the names the voice screen and
 * the recently-deleted title read them by (`theme.AppTheme` is this object under another name). */
object AppTheme {
    val typography: Typography
        /**
         * A new wrapper is built on each read, so it reflects the typography in force where it is
         * read.
         */
        @Composable get() = Typography(currentTypography())

    val colors: Colors
        @Composable get() {
            @Suppress("UNCHECKED_CAST")
            val provided = (ThemeColorsHolder.colorsEntry as CompositionLocal<HorizonThemeColors?>).current
            val factory = ThemeColorsHolder.colorsProvider.current as ThemeColorsFactory
            return Colors(provided ?: factory.create(ThemeModeLocal.local.current ?: resolveThemeMode(), currentComposer))
        }

    class Typography(private val styles: HorizonTypography) {
        val headline: TextStyle get() = styles.headline1
        val body: TextStyle get() = styles.body

        /** Material's label style as the app's theme provides it (HorizonTheme maps no Horizon style onto it). */
        val labelLarge: TextStyle @Composable get() = MaterialTheme.typography.labelLarge
    }

    class Colors(private val colors: HorizonThemeColors) {
        /**
         * Each getter converts the stored colour value on every read; nothing is cached.
         */
        val textPrimary: Color get() = Color(colors.primaryText)
        val textSecondary: Color get() = Color(colors.secondaryText)
    }
}
