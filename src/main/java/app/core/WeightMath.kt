/*
 * Provides the Horizon theme: mode, typography, colours and shapes go into composition locals, and
 * the same values are mapped onto Material3's colours, type and shapes for Material components
 * inside. JvmName makes Java see these functions on a class named WeightMath.
 */
@file:JvmName("WeightMath")

package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsHolder
import app.ui.theme.HorizonShapes
import app.ui.theme.HorizonTypography
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal
import app.ui.theme.TypographyLocals

/**
 * The Horizon theme: provides the theme mode, typography, colours and shapes to [content], and
 * lays the same values under Material's theme so Material components inside follow them.
 */
@Composable
fun HorizonTheme(
    themeMode: LocalKey,
    typography: HorizonTypography,
    colors: HorizonThemeColors,
    shapes: HorizonShapes,
    content: @Composable () -> Unit,
) {
    // The cast lets colors be provided through that local; generics are erased, so the cast itself
    // never fails here.
    @Suppress("UNCHECKED_CAST")
    val colorsLocal = ThemeColorsHolder.colorsEntry as ProvidableCompositionLocal<HorizonThemeColors?>
    CompositionLocalProvider(
        ThemeModeLocal.local provides themeMode,
        colorsLocal provides colors,
        TypographyLocals.typography provides typography,
        HorizonShapes.local provides shapes,
    ) {
        // Ten Horizon styles fill Material's headline, title, body and small label roles, for
        // example body becomes bodyLarge. Display styles, labelLarge, labelMedium and the
        // extraSmall and extraLarge shapes keep Material3's defaults. The colour scheme starts
        // from Material's light or dark one per isLight and swaps only the listed roles, so
        // secondary and error keep Material's colours.
        MaterialTheme(
            colorScheme = colorScheme(colors),
            typography = Typography(
                headlineLarge = typography.title1,
                headlineMedium = typography.title2,
                headlineSmall = typography.title3,
                titleLarge = typography.title4,
                titleMedium = typography.headline1,
                titleSmall = typography.headline2,
                bodyLarge = typography.body,
                bodyMedium = typography.subtext1,
                bodySmall = typography.subtext2,
                labelSmall = typography.subtext3,
            ),
            shapes = Shapes(small = shapes.small, medium = shapes.medium, large = shapes.large),
            content = content,
        )
    }
}

/** Material's colour scheme with the Horizon colours in the roles Material components read. */
private fun colorScheme(colors: HorizonThemeColors) = (if (colors.isLight) lightColorScheme() else darkColorScheme()).copy(
    primary = color(colors.primary),
    onPrimary = color(colors.onPrimary),
    tertiary = color(colors.tertiary),
    background = color(colors.appBackground),
    onBackground = color(colors.primaryText),
    surface = color(colors.appBackground),
    onSurface = color(colors.primaryText),
    surfaceVariant = color(colors.cellBackground),
    onSurfaceVariant = color(colors.secondaryText),
    outline = color(colors.border),
    outlineVariant = color(colors.divider),
)

/**
 * Horizon colours come as packed longs; reading the bits as a ULong rebuilds the Compose Color
 * they came from.
 */
private fun color(packed: Long) = Color(packed.toULong())
