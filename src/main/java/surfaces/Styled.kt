package surfaces

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import styles.SurfaceStyle

/** Paints the surface in its style. */
fun Modifier.styled(style: SurfaceStyle): Modifier = background(style.background)
