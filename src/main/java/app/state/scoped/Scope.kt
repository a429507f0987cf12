/*
 * Holds the content a container draws, with a flag that turns true once dispose is called.
 */
package app.state.scoped

import androidx.compose.runtime.Composable

/**
 * A container's scope (app.util's ThemedContainer): the content the container shows over its
 * children when nothing else is shown, held until the scope is disposed.
 */
class Scope(val content: @Composable () -> Unit) {
    /** True once the composition that made this scope left it. */
    var isDisposed: Boolean = false
        private set

    fun dispose() {
        // The flag only goes one way; nothing here sets it back to false.
        isDisposed = true
    }
}
