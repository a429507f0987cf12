/*
 * Turns the app theme's composition locals into the small colour scheme the personality chips
 * read. LocalAppColors wraps the colours currently provided, or gives null when none are.
 * LocalAppColorScheme builds a scheme for any theme mode through the theme's factory. Every reader
 * is composable, so each must be called during composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder
import app.ui.theme.LocalKey

/** The colours the personality chips read by role: the theme's primary, border and cell background. */
class AppColorScheme(val accent: Color, val outline: Color, val surface: Color) {
    /**
     * Maps primary, border and cellBackground to accent, outline and surface, passing each through
     * toULong into Color's raw-value constructor.
     */
    constructor(colors: HorizonThemeColors) :
        this(Color(colors.primary.toULong()), Color(colors.border.toULong()), Color(colors.cellBackground.toULong()))
}

/** The colours the app's theme provides, or null where it provides none. */
object LocalAppColors {
    /**
     * The let wraps only a non-null value, so null passes straight through when no colours are
     * provided.
     */
    val current: AppColorScheme?
        @Composable get() {
            // The cast lets the entry be read as a local of nullable HorizonThemeColors.
            @Suppress("UNCHECKED_CAST")
            return (ThemeColorsHolder.colorsEntry as ProvidableCompositionLocal<HorizonThemeColors?>).current?.let(::AppColorScheme)
        }
}

/** The theme's colour factory, which builds the colours of a theme mode. */
object LocalAppColorScheme {
    /**
     * Each read makes a fresh Resolver around the factory that is provided at that point in the
     * tree.
     */
    val current: Resolver
        /**
         * The provided value must be a ThemeColorsFactory, or this cast throws.
         */
        @Composable get() = Resolver(ThemeColorsHolder.colorsProvider.current as ThemeColorsFactory)

    /**
     * Holding the factory lets one read serve several modes, for example a light and a dark scheme
     * side by side.
     */
    class Resolver(private val factory: ThemeColorsFactory) {
        // Composable because the factory builds the colours with the current composer.
        @Composable
        fun resolve(mode: LocalKey): AppColorScheme = AppColorScheme(factory.create(mode, currentComposer))
    }
}
