package styles

import androidx.compose.ui.graphics.Color

/** How a surface is painted: its background. */
class SurfaceStyle(val background: Color)
