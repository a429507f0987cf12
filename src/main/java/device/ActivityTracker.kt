/*
 * Turns activity lifecycle callbacks into two signals. A count of started activities drives a
 * foreground StateFlow and its plain listeners, and the resumed activity is held through a weak
 * reference. Start and stop change the count, resume and pause set and clear the current activity,
 * and the other callbacks do nothing.
 */
package device

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Provider
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the app's activities once registered with the application
 * ([Application.registerActivityLifecycleCallbacks]): the resumed one, and whether any is started
 * (the app is in the foreground).
 */
class ActivityTracker(val application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities; foreground is true whenever this is above zero.
     */
    private var started = 0
    /**
     * The reference is weak, so holding the tracker does not keep a finished activity in memory.
     */
    private var resumed: WeakReference<Activity>? = null
    private val foreground = MutableStateFlow(false)
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /** True while at least one activity of the app is started. */
    val inForeground: StateFlow<Boolean> = foreground.asStateFlow()

    /** The activity in front, if one is resumed. */
    val currentActivity: Activity? get() = resumed?.get()

    /** [listener] hears every change of [inForeground]. */
    fun addForegroundListener(listener: (Boolean) -> Unit) {
        listeners += listener
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        setForeground(true)
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero so an unmatched stop cannot drive the count negative; for example,
        // start, stop, stop leaves 0, not -1.
        started = (started - 1).coerceAtLeast(0)
        setForeground(started > 0)
    }

    private fun setForeground(value: Boolean) {
        // The flow and the listeners only hear real changes: a second started activity, taking the
        // count from 1 to 2, sends nothing.
        if (foreground.value == value) return
        foreground.value = value
        listeners.forEach { it(value) }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only when the paused activity is the one held, so a late pause of an older
        // activity does not wipe out a newer resumed one.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}

class ActivityTrackerFactory(private val application: Provider<Application>) : Provider<ActivityTracker> {
    override fun get(): ActivityTracker = ActivityTracker(application.get())
}
