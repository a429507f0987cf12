/*
 * Hooks into the chat's lifecycle. One instance, chosen by kind, either refreshes the controller's
 * settings-derived state on every resume or starts and stops the screen timer around resume and
 * pause.
 */
package app.chat3

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/**
 * The chat router's lifecycle callbacks: kind 0 reads the haptic settings and the chat's gates into
 * the state again each time the chat resumes (refreshDecisionState: they may have changed in the
 * settings meanwhile); kind 1 times the chat on screen, from resume to pause.
 */
class ChatLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val component: ChatComponent,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (kind == 0) {
            val controller = component.chatViewModel
            // Launched on the controller's scope because the refresh suspends, and a lifecycle
            // callback can't.
            controller.scope.launch { refreshDecisionState(controller) }
        } else {
            component.analytics.startScreenTimer("chat")
        }
    }

    override fun onPause() {
        if (kind != 0) component.analytics.trackScreenElapsed("chat")
    }
}
