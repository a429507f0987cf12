/*
 * Lets a class write `val activity by ActivityDelegate(tracker)` and get the resumed
 * ComponentActivity each time it reads the property.
 */
package delegate

import androidx.activity.ComponentActivity
import device.ActivityTracker
import kotlin.reflect.KProperty

/**
 * A property delegate for the activity in the foreground, read from the app's [ActivityTracker] on
 * every access. Reading it while no activity is resumed fails.
 */
class ActivityDelegate(private val tracker: ActivityTracker) {
    /**
     * The read also throws IllegalStateException when the resumed activity is not a
     * ComponentActivity.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ComponentActivity =
        tracker.currentActivity as? ComponentActivity ?: error("No activity is in the foreground")
}
