package app.statusbar

import android.app.Activity
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.state.cachedLabel
import java.io.Serializable

// Several lambda bodies share this class; Ordinal selects the one that runs.
class EffectLambda private constructor(
    val Ordinal: Int,
    val listOfSessionDetails: Any?,
    val payload: Any?,
    val spacings: Boolean,
    val uiEvent: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Ordinal comes last here; 0 gives the bar-style body.
     */
    constructor(
        serializable: Serializable,
        payload: Any?,
        flag: Boolean,
        uiEvent: Any?,
        extra: Any?,
        ordinal: Int,
    ) : this(ordinal, serializable, payload, flag, uiEvent, extra)

    override fun invoke(p1: Any?): Any? {

        return when (Ordinal) {
            0 -> {
                val scope = p1 as LifecycleResumePauseEffectScope
                val sessionId = uiEvent as String
                val statusBarStack = payload as SystemBarStack
                val isStatus = spacings
                // Resume step: pushes an entry owned by sessionId onto the shared stack, then
                // applies it to the window.
                val uiLayoutModel: SystemBarsState = when (listOfSessionDetails as LibraryViewModel) {
                    LibraryViewModel.StatusBarOnly -> {
                        SystemBarStack.checkOwnerId(sessionId)
                        val stack = statusBarStack.stack
                        // StatusBarOnly keeps the navigation-bar flag of the current top; on an
                        // empty stack it uses a state built from isStatus.
                        val top = stack.lastOrNull() ?: SystemBarsState(isStatus)
                        SystemBarsState(true, top.isNavigationBarDarkMode, OwnerId(sessionId)).also { stack.add(it) }
                    }

                    LibraryViewModel.StatusBarAndNavigationBar -> {
                        SystemBarStack.checkOwnerId(sessionId)
                        // Both bar flags are forced to true here.
                        SystemBarsState(true, true, OwnerId(sessionId)).also { statusBarStack.stack.add(it) }
                    }
                }

                // Records the owner that applied the style last; the pop restores the window only
                // while this still matches.
                cachedLabel = sessionId
                val activity = extra as Activity
                setBarVisibility(uiLayoutModel, activity)

                // The returned result undoes this push on pause or dispose.
                StatusBarDisposable(
                    scope = scope,
                    ownerId = statusBarStack,
                    sessionId = sessionId,
                    isDarkMode = isStatus,
                    activity = activity
                )
            }

            // The other bodies the shrinker merged here stay out (README, part merged): copies of
            // Navigation's, foundation's and Material3's internals, and a list screen's content.
            else -> Unit
        }
    }
}
