/*
 * Keeps a visibility StateFlow that starts from the tracker's current foreground value. The
 * UI-hidden trim signal sets it to false, and foreground reports set it to true. It subscribes to
 * nothing itself: it must be registered for component callbacks, and the tracker's changes must be
 * passed to onForegroundChanged.
 */
package device

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the app's UI can be seen, once registered with the context
 * ([Context.registerComponentCallbacks]): it turns false when the system reports the UI hidden
 * ([ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN]) and true again when an activity of the app is in the
 * foreground ([ActivityTracker]).
 */
class AppVisibilityObserver(val activityTracker: ActivityTracker, val context: Context) : ComponentCallbacks2 {
    /**
     * Seeded once at construction; later tracker changes arrive only through onForegroundChanged.
     */
    private val state = MutableStateFlow(activityTracker.inForeground.value)

    val visible: StateFlow<Boolean> = state.asStateFlow()

    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) state.value = false
    }

    /** Called when the tracker reports a change of the foreground. */
    fun onForegroundChanged(inForeground: Boolean) {
        // A false report is ignored, so only the trim signal hides the UI; going to the background
        // without that signal leaves visible true.
        if (inForeground) state.value = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Unit
}

class AppVisibilityObserverFactory(
    private val activityTracker: Provider<ActivityTracker>,
    private val context: Provider<Context>,
) : Provider<AppVisibilityObserver> {
    override fun get(): AppVisibilityObserver = AppVisibilityObserver(activityTracker.get(), context.get())
}
