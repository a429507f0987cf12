package app.ui.modifier

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import app.ui.layout.OverlayAnchor

/** Moves the element to its [anchor]'s place. */
fun Modifier.overlayAnchor(anchor: OverlayAnchor): Modifier = offset { anchor.offset }
