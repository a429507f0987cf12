/*
 * The only family, primary, is Compose's default font family.
 */
package app.theme2

import androidx.compose.ui.text.font.FontFamily

/** The font families of the Horizon typography; the app ships no font files, so the platform's. */
object DefaultFontFamilies {
    val primary: FontFamily = FontFamily.Default
}
