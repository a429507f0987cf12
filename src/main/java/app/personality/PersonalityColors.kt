/*
 * The personality chips' fixed translucent fill colour for selected chips.
 */
package app.personality

import androidx.compose.ui.graphics.Color

/** The personality chips' fixed colours: a chosen chip's (and a kids chip's) translucent blue fill. */
object PersonalityColors {
    val selectedBackground = Color(0x335A99FF)
}
