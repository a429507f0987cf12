/*
 * Every name is a getter that returns one of the underlying locals, so a value provided under any
 * name is read under all of them. The composable helpers pair a provided value with the factory
 * fallback, using the provided theme mode or the one resolveThemeMode gives. They hand the Java
 * colour factory the current composer.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder

// The theme's locals and fallbacks under the names the screens' Kotlin files read them by: one
// local each (ThemeModeLocal, TypographyLocals, ThemeColorsHolder), the other names forward.

/** The provided theme mode (null outside the app's theme). */
val LocalThemeMode: ProvidableCompositionLocal<LocalKey?> get() = ThemeModeLocal.local

/** The provided typography (null outside the app's theme). */
val LocalHorizonTypography: ProvidableCompositionLocal<HorizonTypography?> get() = TypographyLocals.typography
/**
 * Returns the same local object as LocalHorizonTypography.
 */
val LocalAppTypography: ProvidableCompositionLocal<HorizonTypography?> get() = TypographyLocals.typography

/** The factory that builds a typography for a mode where none is provided. */
val LocalTypographyFactory: ProvidableCompositionLocal<ThemeFactory> get() = TypographyLocals.factory
/**
 * Returns the same factory local as LocalTypographyFactory.
 */
val LocalAppTypographyFactory: ProvidableCompositionLocal<ThemeFactory> get() = TypographyLocals.factory

/** The provided colours (null outside the app's theme). */
@Suppress("UNCHECKED_CAST")
val LocalThemeColors: ProvidableCompositionLocal<HorizonThemeColors?>
    get() = ThemeColorsHolder.colorsEntry as ProvidableCompositionLocal<HorizonThemeColors?>
/**
 * Goes through LocalThemeColors' getter, so it returns the same cast local.
 */
val LocalThemeStyle: ProvidableCompositionLocal<HorizonThemeColors?> get() = LocalThemeColors

/** The factory that builds the colours for a mode where none are provided. */
@Suppress("UNCHECKED_CAST")
val LocalThemeColorsFactory: ProvidableCompositionLocal<ThemeColorsFactory>
    get() = ThemeColorsHolder.colorsProvider as ProvidableCompositionLocal<ThemeColorsFactory>
/**
 * Forwards the same way as LocalThemeStyle, but for the colour factory.
 */
val LocalThemeFactory: ProvidableCompositionLocal<ThemeColorsFactory> get() = LocalThemeColorsFactory

/** The theme mode under the name the chat's preview reads it by. */
typealias DarkThemeMode = LocalKey

/** The mode when none is provided (see [resolveThemeMode]). */
@Composable
fun defaultThemeMode(): LocalKey = resolveThemeMode()

/** The colours for [mode] (the Java factory takes the composer by hand). */
@Composable
fun ThemeColorsFactory.create(mode: LocalKey): HorizonThemeColors = create(mode, currentComposer)

/**
 * Identical to create above: both call the factory's two-argument create with the current
 * composer.
 */
@Composable
fun ThemeColorsFactory.colors(mode: LocalKey): HorizonThemeColors = create(mode, currentComposer)

/** The typography for [mode]. */
@Composable
fun ThemeFactory.typography(mode: LocalKey): HorizonTypography = create(mode)

/** The provided colours, or the factory's for the current mode. */
@Composable
fun currentThemeColors(): HorizonThemeColors =
    LocalThemeColors.current ?: LocalThemeColorsFactory.current.create(ThemeModeLocal.current ?: resolveThemeMode())
