/*
 * Plain dp values kept as floats; @JvmField exposes them to Java as static fields that are read
 * without getters.
 */
package app.ui.theme

/** Paddings of the extra-small and extra-extra-large buttons, in dp (the app's values). */
object ButtonDimens {
    @JvmField val xSmallHorizontalPadding: Float = 8f
    @JvmField val xSmallVerticalPadding: Float = 2f
    @JvmField val xxLargeHorizontalPadding: Float = 24f
    @JvmField val xxLargeVerticalPadding: Float = 16f
}
