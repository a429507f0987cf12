/*
 * Hooks an activity tracker into its own application's lifecycle callbacks.
 */
package tracking

import device.ActivityTracker

/** The app-start module that joins the activity tracker to the application's activity callbacks. */
class HistoryContext {
    /**
     * Returns the same tracker so registration can serve as a binding's value.
     */
    fun registerActivityTracker(tracker: ActivityTracker): ActivityTracker {
        tracker.application.registerActivityLifecycleCallbacks(tracker)
        return tracker
    }
}
