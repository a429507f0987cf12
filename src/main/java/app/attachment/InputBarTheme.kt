/*
 * Adapts the theme to the input bar's buttons. selectCompatColor picks one of three packed colour
 * Longs by the current theme mode and reinterprets its bits as the ULong a Compose Color is built
 * from. IconLabel draws a drawable resource tinted and labelled for accessibility.
 */
package app.attachment

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.icons.IconSource
import app.theme.HorizonThemeColors
import app.ui.theme.selectColorForTheme

// What the input bar's buttons (InputActionsContent) read of the theme, under the names they use.

/** The colour for the current theme mode: [standard], [dim] or [lightsOut] (packed colours). */
@Composable
internal fun selectCompatColor(standard: Long, dim: Long, lightsOut: Long): Color =
    Color(selectColorForTheme(standard, dim, lightsOut).toULong())

/** An icon button's icon in [tint], described by [label]. */
@Composable
internal fun IconLabel(icon: IconSource, label: String, modifier: Modifier, tint: Color) =
    Icon(painterResource(icon.resId), label, modifier, tint)

/** The icons' tint and the round buttons' fill, in each theme's colours. */
internal val HorizonThemeColors.iconTint: Long get() = primaryText
/**
 * The alternate tint and the alternate background read the same theme fields as the primary ones,
 * so both variants look alike in every theme.
 */
internal val HorizonThemeColors.iconTintAlternate: Long get() = primaryText
internal val HorizonThemeColors.buttonBackground: Long get() = cellBackground
internal val HorizonThemeColors.buttonBackgroundAlternate: Long get() = cellBackground
