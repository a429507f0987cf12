/*
 * Fixed colours held as packed Long values built once from ARGB literals, exposed to Java as
 * static fields.
 */
package theme

import app.theme.ColorUtils

/**
 * The design system's fixed colours, the same in every theme mode (packed, for the Java button
 * styles). The code names them without values; these are the app's.
 */
object BaseColors {
    /**
     * Every literal here has full alpha in its top byte.
     */
    @JvmField val black: Long = ColorUtils.colorOf(0xFF000000)
    @JvmField val white: Long = ColorUtils.colorOf(0xFFFFFFFF)
    @JvmField val offWhite: Long = ColorUtils.colorOf(0xFFF2F2F2)
    @JvmField val destructive: Long = ColorUtils.colorOf(0xFFF4212E)
}
