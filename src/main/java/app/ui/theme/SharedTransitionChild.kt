package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A child of the root stack: its component and the content that draws it in the modifier's space. */
class SharedTransitionChild(
    val component: Any,
    val content: @Composable (Modifier) -> Unit,
)
