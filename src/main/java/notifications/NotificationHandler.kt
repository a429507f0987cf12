/*
 * Builds and posts the app's notifications. NotificationHandlerFactory takes the context and the
 * NotificationManagerCompat from NotificationManagerFactory and gives both to a
 * NotificationHandler. Its builder first creates the channel, then returns a
 * NotificationCompat.Builder for it, and show posts the built notification.
 */
package notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import javax.inject.Provider

/** The system's notification manager for the app's context. */
class NotificationManagerFactory(private val context: Provider<Context>) : Provider<NotificationManagerCompat> {
    override fun get(): NotificationManagerCompat = NotificationManagerCompat.from(context.get())

    /** The context the notifications are built in. */
    fun context(): Context = context.get()
}

/**
 * Posts and clears the app's notifications in its channels ([CHANNEL_MESSAGES] for replies that
 * arrive by push, [CHANNEL_DOWNLOADS] for downloads in progress); each channel is created before
 * its first notification.
 */
class NotificationHandler(val context: Context, private val manager: NotificationManagerCompat) {
    fun builder(channel: String): NotificationCompat.Builder {
        // The system allows re-creating a channel that exists and keeps the user's settings for
        // it, so this can run before every notification; the channel's name is its id.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channel, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(channel).build(),
        )
        return NotificationCompat.Builder(context, channel).setSmallIcon(android.R.drawable.stat_notify_chat)
    }

    /** Posts [notification] under [id], unless the user has turned the app's notifications off. */
    @android.annotation.SuppressLint("MissingPermission")
    fun show(id: Int, notification: Notification): Boolean {
        // Returns false without posting when notifications are off, so callers can tell that
        // nothing was shown.
        if (!manager.areNotificationsEnabled()) return false
        manager.notify(id, notification)
        return true
    }

    /**
     * Clears every notification the app has posted, in all channels.
     */
    fun cancelAll() = manager.cancelAll()

    companion object {
        const val CHANNEL_MESSAGES = "messages"
        const val CHANNEL_DOWNLOADS = "downloads"
    }
}

class NotificationHandlerFactory(private val manager: NotificationManagerFactory) : Provider<NotificationHandler> {
    override fun get(): NotificationHandler = NotificationHandler(manager.context(), manager.get())
}
