/*
 * Bundles corner radii with an integer width and height.
 */
package app.overlay

internal data class ScreenInfo(val cornerRadii: CornerRadii, val width: Int, val height: Int)
