package components

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import icons.IconSource

/** One of the app's drawable icons ([app.ui.design.AppIcon]). */
@Composable
fun AppIcon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    app.ui.design.AppIcon(icon, contentDescription, modifier, tint)
