/*
 * Two app-start bindings. Each binding's get takes a fresh object from its provider, registers it
 * with a module and returns what that module hands back.
 */
package tracking

import javax.inject.Provider
import device.ActivityTracker
import device.AppVisibilityObserver
import listeners.VisibilityListener

/** App start binding: the activity tracker, registered for the application's activity callbacks. */
class ActivityTrackerBindingFactory(
    private val module: HistoryContext,
    private val tracker: Provider<ActivityTracker>,
) : Provider<Any> {
    /**
     * registerActivityTracker returns the tracker it was given, so this binding's value is the
     * registered tracker itself.
     */
    override fun get(): Any = module.registerActivityTracker(tracker.get())
}

/** App start binding: the visibility observer, registered for the system's UI-hidden reports. */
class AppVisibilityBindingFactory(
    private val module: VisibilityListener,
    private val observer: Provider<AppVisibilityObserver>,
) : Provider<Any> {
    /**
     * The binding's value is whatever registerVisibilityObserver returns.
     */
    override fun get(): Any = module.registerVisibilityObserver(observer.get())
}
