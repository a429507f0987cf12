/*
 * Reads the chip tags' styling from the theme during composition: one highlight colour and two
 * text styles.
 */
package style

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import theme.LocalAppColorScheme
import theme.LocalAppColors

/** The highlight colour (the theme's accent) the personality chips' tags are drawn in. */
class AppPalette(val highlight: Color)

/**
 * LocalAppColors is used when it is set. Only when it is null is the colour scheme resolved for
 * the system's current theme mode.
 */
@Composable
fun appPalette(): AppPalette =
    AppPalette((LocalAppColors.current ?: LocalAppColorScheme.current.resolve(system.currentThemeMode())).accent)

/** The small text styles of the chips' tags, from the theme's label style. */
class AppTypography(val caption: TextStyle, val overline: TextStyle)

/**
 * Both styles are labelSmall, and overline only adds 1 sp letter spacing.
 */
@Composable
fun appTypography(): AppTypography =
    MaterialTheme.typography.labelSmall.let { AppTypography(it, it.copy(letterSpacing = 1.sp)) }
