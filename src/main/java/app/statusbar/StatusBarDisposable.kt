/*
 * Undoes one push onto a SystemBarStack when the lifecycle pauses or the effect is disposed. It
 * removes the top entry only if that entry belongs to sessionId. It re-applies the style below
 * only while cachedLabel still names this session, and then clears cachedLabel.
 */
package app.statusbar

import android.app.Activity
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.state.cachedLabel

class StatusBarDisposable(
    scope: LifecycleResumePauseEffectScope,
    val ownerId: SystemBarStack,
    val sessionId: String,
    val isDarkMode: Boolean,
    val activity: Activity,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        SystemBarStack.checkOwnerId(sessionId)
        val stack = ownerId.stack
        val top = stack.lastOrNull()
        val myEntry = if (top != null && top.ownerId.value == sessionId) stack.removeLast() else null
        myEntry?.let {
            if (cachedLabel == sessionId) {
                // When the stack is now empty, a fresh SystemBarsState(isDarkMode) is applied
                // instead.
                val newTop = stack.lastOrNull() ?: SystemBarsState(isDarkMode)
                setBarVisibility(newTop, activity)
                if (cachedLabel == sessionId) cachedLabel = null
            }
        }
    }
}
