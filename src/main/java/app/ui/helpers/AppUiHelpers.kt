/*
 * Offers static helpers for Java callers. One tests whether an image has a local URI, and the
 * other draws text that takes its colour as a packed long.
 */
package app.ui.helpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import imageprompt.ImageWithPrompt

object AppUiHelpers {
    /** Whether the image is the user's own upload: a picked photo, known by its local content URI. */
    @JvmStatic
    fun isSpanUrl(imageWithPrompt: ImageWithPrompt): Boolean = imageWithPrompt.image.localUri != null

    /** [text] in [style] and [color] (a packed colour; Java passes it as a long). */
    @JvmStatic
    @Composable
    fun SimpleText(text: String, modifier: Modifier, style: TextStyle, color: Long) =
        Text(text, modifier, color = Color(color.toULong()), style = style)
}
