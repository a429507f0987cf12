/*
 * Maps the current Material colour scheme and typography to the paywall's palette and Horizon
 * typography at each composable read.
 */
package app.paywall

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.HorizonTypography
import app.ui.theme.currentTypography

/** The paywall's colours: its accent, the accent's second tone and the chosen card's surface. */
class PaywallPalette(val primary: Color, val secondary: Color, val surface: Color)

/** The current theme's colours as the paywall reads them (`HorizonThemeColors.current` in its screens). */
object PaywallColors {
    val current: PaywallPalette
        /**
         * secondary comes from the scheme's tertiary, not its secondary. A new PaywallPalette is
         * built on every read.
         */
        @Composable get() = MaterialTheme.colorScheme.let { PaywallPalette(it.primary, it.tertiary, it.surface) }
}

/** The current theme's Horizon typography (`HorizonTypography.current` in the paywall's screens). */
object PaywallTypography {
    val current: HorizonTypography
        /**
         * This passes straight through to currentTypography(), so it follows whatever theme is
         * current.
         */
        @Composable get() = currentTypography()
}
