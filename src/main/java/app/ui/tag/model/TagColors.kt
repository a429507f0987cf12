package app.ui.tag.model

import androidx.compose.ui.graphics.Color

/** A tag's text colour and its background. */
data class TagColors(val content: Color, val container: Color)
