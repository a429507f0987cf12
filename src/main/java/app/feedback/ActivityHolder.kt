package app.feedback

import androidx.activity.ComponentActivity
import delegate.ActivityDelegate

/** Holds the activity supplied by [activityProvider]. */
class ActivityHolder(private val activityProvider: ActivityDelegate) : ActivityOwner {
    /**
     * Delegated property: each read goes through activityProvider; nothing is stored here.
     */
    val activity: ComponentActivity by activityProvider
}
