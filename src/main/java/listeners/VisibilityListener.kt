/*
 * Wires a visibility observer to memory callbacks and foreground changes, then returns it.
 */
package listeners

import device.AppVisibilityObserver

/**
 * The app-start module that joins the visibility observer to the system's memory callbacks (which
 * report the UI hidden) and to the activity tracker (which reports the app in front again).
 */
class VisibilityListener {
    fun registerVisibilityObserver(observer: AppVisibilityObserver): AppVisibilityObserver {
        // Callbacks on the application context are not tied to any one activity.
        observer.context.applicationContext.registerComponentCallbacks(observer)
        observer.activityTracker.addForegroundListener(observer::onForegroundChanged)
        // Each call registers again, so calling twice gives two registrations.
        return observer
    }
}
