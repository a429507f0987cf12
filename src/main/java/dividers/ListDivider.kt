package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A list's divider line in the given colour. */
@Composable
fun ListDivider(color: Color) = HorizontalDivider(color = color)
