/*
 * Supplies the selected-control colours through a composition local. The default built in the
 * local's factory takes the palette accents for both backgrounds and one fixed colour for both
 * content slots. current reads whatever value is provided where the given composer is composing.
 */
package palette

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.palette.Palette
import app.theme.ColorUtils

/**
 * The colours of a selected control (packed): its background and content in the light and
 * lights-out modes, and their dark (dim) variants. The code names them without values; these are
 * the app's accents.
 */
class SelectionColors(
    @JvmField val selectedBackground: Long,
    @JvmField val selectedBackgroundDark: Long,
    @JvmField val selectedContent: Long,
    @JvmField val selectedContentDark: Long,
) {
    companion object {
        /**
         * Because the local is static, providing a new value recomposes the whole subtree under
         * the provider rather than only the places that read it.
         */
        @JvmField
        val local: ProvidableCompositionLocal<SelectionColors> = staticCompositionLocalOf {
            SelectionColors(
                Palette.accent.value.toLong(), Palette.accentDark.value.toLong(),
                ColorUtils.colorOf(0xFFFFFFFF), ColorUtils.colorOf(0xFFFFFFFF),
            )
        }

        /** The selection colours provided where [composer] composes. */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun current(composer: Composer): SelectionColors = composer.consume(local)
    }
}
