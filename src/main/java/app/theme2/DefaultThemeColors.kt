/*
 * Maps each theme mode to one of three colour sets and acts as a ThemeColorsFactory. Each set is
 * built on its first request and then reused, so a given mode always yields the same instance. The
 * private colors helper turns thirteen Compose colours into the packed longs HorizonThemeColors
 * takes, in a fixed positional order. Swapping two arguments therefore swaps two colour roles with
 * no compile error.
 */
package app.theme2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.palette.Palette
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.ui.theme.LocalKey

/**
 * The app's three palettes, each built on first use, and the colours factory the theme falls back
 * to: STANDARD is light, DIM the navy dark theme, LIGHTS_OUT the black one. (The same palettes are
 * kinds 14, 15 and 16 of app.onboarding.serializers2.ServiceSerializerFactory, part signin, which
 * ThemeLazyHolder reads.)
 */
object DefaultThemeColors : ThemeColorsFactory {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build this set
     * only once.
     */
    val standard: Lazy<HorizonThemeColors> = lazy {
        colors(
            true, Palette.accent, Palette.black, Palette.gray, Palette.lightGray, Palette.white, Palette.accentDark,
            Palette.lightGray, Palette.white, Palette.white.copy(alpha = 0.75f), Color(4293717744L), Palette.surface,
            Palette.surfaceVariant,
        )
    }
    /**
     * Despite its name, create selects this set for DIM.
     */
    val fallback: Lazy<HorizonThemeColors> = lazy {
        colors(
            false, Palette.accent, Palette.white, Color(4287142310L), Color(4282209382L), Palette.white, Palette.accent,
            Color(4281877581L), Color(4279574571L), Color(3205832747L), Color(4279245090L), Color(4279644227L),
            Color(4279772208L),
        )
    }
    val lightsOut: Lazy<HorizonThemeColors> = lazy {
        colors(
            false, Palette.accent, Color(4292467161L), Color(4286350218L), Color(4281283382L), Palette.white,
            Palette.accent, Color(4281283382L), Palette.dimBackground, Palette.dimBackground.copy(alpha = 0.5f),
            Color(4279374612L), Color(4278525227L), Color(4279572508L),
        )
    }

    /**
     * The when has no else branch, so every LocalKey must be listed; a new key stops this from
     * compiling until it is mapped here.
     */
    override fun create(localKey: LocalKey, composer: Composer): HorizonThemeColors = when (localKey) {
        LocalKey.STANDARD -> standard.value
        LocalKey.DIM -> fallback.value
        LocalKey.LIGHTS_OUT -> lightsOut.value
    }

    /** The app background is the cell background (the constructor's default, mask 0x2000). */
    private fun colors(
        isLight: Boolean, primary: Color, primaryText: Color, secondaryText: Color, tertiary: Color, onPrimary: Color,
        link: Color, divider: Color, cellBackground: Color, cellBackgroundTranslucent: Color,
        highlightBackground: Color, unread: Color, tombstone: Color,
    ) = HorizonThemeColors(
        isLight, primary.packed, primaryText.packed, secondaryText.packed, tertiary.packed, onPrimary.packed,
        link.packed, divider.packed, cellBackground.packed, cellBackgroundTranslucent.packed,
        highlightBackground.packed, unread.packed, tombstone.packed, 0L, 0x2000,
    )

    /**
     * value is Compose's packed ULong, and toLong keeps the same bits, so converting back with
     * toULong restores the exact colour.
     */
    private val Color.packed: Long get() = value.toLong()
}
