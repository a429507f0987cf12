/*
 * Works through the owner's analytics and its refresh extension, so when the history resumes it
 * reloads its main list with the current keyword.
 */
package app.grok.history

import app.grok.components.refresh
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * The history screen's time on screen: a nonzero [kind] starts the screen timer and loads the list
 * again on resume, kind 0 reports the time spent on pause, so entering and leaving come from
 * different callbacks.
 */
class HistoryLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val owner: DefaultGrokHistoryComponent,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (kind == 0) return
        owner.grokAnalytics.startScreenTimer("history")
        // Runs the main list's search again; if the stack has no list component, this does
        // nothing.
        owner.refresh()
    }

    override fun onPause() {
        if (kind == 0) owner.grokAnalytics.trackScreenElapsed("history")
    }
}
