package app.grok.history

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * The history screen's time on screen: a nonzero [kind] starts the screen timer on resume, kind 0
 * reports the time spent on pause, so entering and leaving come from different callbacks.
 */
class HistoryLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val owner: DefaultGrokHistoryComponent,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (kind != 0) owner.grokAnalytics.startScreenTimer("history")
    }

    override fun onPause() {
        if (kind == 0) owner.grokAnalytics.trackScreenElapsed("history")
    }
}
