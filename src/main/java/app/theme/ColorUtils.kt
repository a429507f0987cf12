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

    /** The unspecified colour, packed. */
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()

    /** The transparent colour, packed. */
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    /** The sRGB colour of an ARGB number such as 0xFF3B82F6, packed. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb).value.toLong()

    /** [color] with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A packed colour as a Color object (what a State<Color> holds). */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    /** The packed value of a Color object. */
    @JvmStatic
    fun unbox(color: Any): Long = (color as Color).value.toLong()
}
