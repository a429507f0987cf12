/*
 * Wraps a call to ChatComposables.SelectionToggle in an invokable class that fixes its modifier,
 * enabled flag, visible flag and selection callback when it is built.
 */
package app.attachment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.ui3.ChatComposables

class AnimatedVisibilityContent3(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onSelected: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Arguments pass through in constructor order, with null in the fourth position.
        ChatComposables.SelectionToggle(
            modifier,
            enabled,
            visible,
            null,
            onSelected,
        )
    }
}
