package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the content with the given opacity. */
fun Modifier.withAlpha(alpha: Float): Modifier = alpha(alpha)
