/*
 * Lays out a container's children and draws one slot over them. That slot is filled from a mutable
 * state holder that may carry a composable; the default content is an empty lambda.
 */
package app.ui.container

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.state.scoped.Scope

/** The defaults of a themed container. */
object ContainerDefaults {
    /** The content over a container's children when nothing is shown there: none. */
    val content: @Composable () -> Unit = {}
}

/**
 * A container's layout: [content], and over it the overlay that [overlayState] holds (a
 * composable), else the [scope]'s own content.
 */
@Composable
fun ContainerContent(modifier: Modifier, overlayState: MutableState<Any?>, content: @Composable () -> Unit, scope: Scope) {
    Box(modifier) {
        // Drawn first inside the Box, so the overlay, or the scope's content, stacks above it.
        content()
        // The state is typed Any?, so whoever writes it must store a composable lambda or null. A
        // value of another type makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        val overlay = overlayState.value as (@Composable () -> Unit)?
        if (overlay != null) overlay() else scope.content()
    }
}
