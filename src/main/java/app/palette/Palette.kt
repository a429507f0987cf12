/*
 * Fixed ARGB colour constants, all fully opaque, that the theme palettes combine.
 */
package app.palette

import androidx.compose.ui.graphics.Color

/**
 * The named colours the theme palettes are built from. The code names them without values; these
 * are the app's: a blue accent, neutral greys and a black "lights out" background.
 */
object Palette {
    val accent = Color(0xFF3B82F6)
    val accentDark = Color(0xFF1D4ED8)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val gray = Color(0xFF6B7280)
    val lightGray = Color(0xFFE5E7EB)
    val surface = Color(0xFFF3F4F6)
    val surfaceVariant = Color(0xFFD1D5DB)
    /**
     * dimBackground holds the same opaque black as black, as two separate names.
     */
    val dimBackground = Color(0xFF000000)
}
