package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color operations for this package's Java classes, which hold colours as packed longs
 * and can't call Color's own (name-mangled) members.
 */
object ColorUtils {
    /** Two packed colours are equal when their values are. */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** A packed colour as Compose prints it, e.g. `Color(1.0, 1.0, 1.0, 1.0, sRGB IEC61966-2.1)`. */
    @JvmStatic
    fun colorToString(value: Long): String = Color(value.toULong()).toString()
}
