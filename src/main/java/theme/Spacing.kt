/*
 * Spacing steps as plain dp floats, exposed as static fields; each step is 4 dp above the last.
 */
package theme

/** The design system's spacing steps, in dp. The code names them without values; these are the app's. */
object Spacing {
    @JvmField val extraSmall: Float = 4f
    @JvmField val small: Float = 8f
    @JvmField val medium: Float = 12f
    @JvmField val large: Float = 16f
    @JvmField val extraLarge: Float = 20f
}
