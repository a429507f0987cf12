/*
 * Exposes a packed colour as a static field for Java callers.
 */
package app.color

import androidx.compose.ui.graphics.Color

/**
 * Colours the Java screens read as packed longs (a Compose [Color]'s value). [surface] is the
 * sign-in screen's top bar surface (`app.home.SignInScaffoldLambda` 0): unspecified, so the bar
 * takes the theme's surface colour.
 */
class ColorUtils {
    companion object {
        /**
         * toLong keeps the ULong's bits, so Color(surface.toULong()) gives Unspecified again.
         */
        @JvmField
        val surface: Long = Color.Unspecified.value.toLong()
    }
}
