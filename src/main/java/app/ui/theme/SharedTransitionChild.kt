package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A child of the root stack: its component and the content that draws it in the modifier's space,
 * in the shared-element scope of the stack's animation (app.childstack.ChildStackContentRenderer).
 */
class SharedTransitionChild(
    val component: Any,
    val content: @Composable SharedElementScope.(Modifier) -> Unit,
)
