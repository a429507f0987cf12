package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder
import app.ui.theme.LocalKey

/** The colours a list draws with: its divider's, from the theme's colours. */
class ListColors(val divider: Color) {
    constructor(colors: HorizonThemeColors) : this(Color(colors.divider.toULong()))
}

/** The list colours of the colours the app's theme provides, or null where it provides none. */
object LocalListColors {
    val current: ListColors?
        @Composable get() {
            @Suppress("UNCHECKED_CAST")
            return (ThemeColorsHolder.colorsEntry as ProvidableCompositionLocal<HorizonThemeColors?>).current?.let(::ListColors)
        }
}

/** The theme's colour factory, building the list colours of a theme mode. */
object LocalListColorsFactory {
    val current: Factory
        @Composable get() = Factory(ThemeColorsHolder.colorsProvider.current as ThemeColorsFactory)

    class Factory(private val factory: ThemeColorsFactory) {
        @Composable
        fun create(mode: LocalKey): ListColors = ListColors(factory.create(mode, currentComposer))
    }
}
