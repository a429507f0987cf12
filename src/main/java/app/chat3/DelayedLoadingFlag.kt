/*
 * Shows the flag 300 ms after an empty list asks for it, and otherwise hides it at once; if the
 * coroutine is cancelled during the delay, the flag stays unset.
 */
package app.chat3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedLoadingFlag(
    showWhenEmpty: Boolean,
    items: List<ChatUiItem>,
    visibleState: MutableState<Boolean>
) {
    if (showWhenEmpty && items.isEmpty()) {
        delay(300L)
        visibleState.value = true
    } else {
        visibleState.value = false
    }
}
