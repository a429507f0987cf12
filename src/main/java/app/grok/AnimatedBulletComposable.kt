/*
 * Draws a tertiary-colored bullet character with end padding, as content shown inside an animated
 * visibility scope.
 */
package app.grok

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeColors
import app.theme.LocalThemeColorsFactory
import app.ui.theme.create
import app.ui.theme.resolveThemeMode as currentSystemThemeMode
import app.ui.theme.ThemeModeLocal

/**
 * When ThemeModeLocal is null, the system theme mode is used. The tertiary value is converted with
 * toULong and wrapped as a Compose Color's raw value.
 */
internal val AnimatedBulletComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
  // Falls back to colors built for the current theme mode when none are provided
  val colors = LocalThemeColors.current
    ?: LocalThemeColorsFactory.current.create(ThemeModeLocal.current ?: currentSystemThemeMode())
  Text(
    text = "\u2022", color = Color(colors.tertiary.toULong()), modifier = Modifier.padding(end = 4.dp)
  )
}
