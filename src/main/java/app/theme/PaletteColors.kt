/*
 * Both values are computed once, when the object is initialized, from fixed ARGB numbers.
 */
package app.theme

/** Fixed colours of the palette, packed: the tint of a disabled control in the light and in the dark modes. */
object PaletteColors {
    val disabledTint: Long = ColorUtils.colorOf(0xFF9E9E9E)
    val disabledTintAlternate: Long = ColorUtils.colorOf(0xFF616161)
}
