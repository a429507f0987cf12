/*
 * Reports foreground and background usage spans and clears notifications when the app comes
 * forward; a factory builds the observer from providers.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import notifications.NotificationHandler

/**
 * Follows the whole app's lifecycle (registered with the process's lifecycle owner by the app
 * start bindings): the usage time in the foreground and in the background is measured span by span,
 * and coming to the foreground clears the app's notifications, which the user is now looking at.
 */
class AppLifecycleObserver(
    private val analytics: AnalyticsTracker,
    private val notificationHandler: NotificationHandler,
) : DefaultLifecycleObserver {
    /**
     * Start and stop mirror each other: each first reports the span of the state being left
     * (background on start, foreground on stop), then starts the timer for the state entered.
     */
    override fun onStart(owner: LifecycleOwner) {
        analytics.trackUamsActive(background = true)
        analytics.startUamsTimer(background = false)
        // Runs on every return to the foreground, not only the first.
        notificationHandler.cancelAll()
    }

    override fun onStop(owner: LifecycleOwner) {
        analytics.trackUamsActive(background = false)
        analytics.startUamsTimer(background = true)
    }
}

class LifecycleObserverFactory(
    private val analytics: Provider<AnalyticsTracker>,
    private val featureConfigRepository: Provider<FeatureConfigRepository>,
    private val scope: Provider<out CoroutineScope>,
    private val notificationHandler: Provider<NotificationHandler>,
) : Provider<AppLifecycleObserver> {
    /**
     * Each get resolves the tracker and the handler at that moment and builds a new observer.
     */
    override fun get(): AppLifecycleObserver = AppLifecycleObserver(analytics.get(), notificationHandler.get())
}
