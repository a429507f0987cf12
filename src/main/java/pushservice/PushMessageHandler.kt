/*
 * Turns a received push into a system notification. handle returns false with no side effects when
 * the account is signed out, the permission is missing, or the user has switched the app's
 * notifications off. Otherwise it makes sure the channel exists, builds a launch intent carrying
 * the conversation id, posts the notification and records an analytics event. The conversation
 * id's hash is the notification id, so a later push for the same conversation replaces the earlier
 * notification.
 */
package pushservice

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationChannelCompat
import app.feedback.AnalyticsTracker
import com.google.firebase.messaging.RemoteMessage
import credentials.CredentialsRepository
import device.PermissionHandlerProvider
import javax.inject.Provider
import settings.ClientSettings

/**
 * Shows a push message as a notification that opens the app at its conversation. Pushes are for the
 * signed-in account: one that arrives signed out, or while the app may not post notifications, is
 * dropped. Returns whether the notification was posted.
 */
class PushMessageHandler(
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val analytics: Provider<AnalyticsTracker>,
    private val clientSettings: Provider<ClientSettings>,
    private val permissionHandlers: Provider<PermissionHandlerProvider>,
) {
    @android.annotation.SuppressLint("MissingPermission")
    fun handle(context: Context, message: RemoteMessage): Boolean {
        if (!credentialsRepository.get().isSignedIn()) return false
        val manager = NotificationManagerCompat.from(context)
        // Both checks are needed, because the permission can be granted while the user has turned
        // the app's notifications off.
        if (!permissionHandlers.get().get().canPostNotifications() || !manager.areNotificationsEnabled()) return false
        val conversationId = message.data[KEY_CONVERSATION_ID]
        // This is null when the package has no launch activity, and the notification then has no
        // tap action. CLEAR_TOP closes the activities above an existing one instead of stacking
        // another.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra(KEY_CONVERSATION_ID, conversationId)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Creating a channel that already exists keeps its importance, so repeating this on every
        // push is harmless to the user's settings.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL).build(),
        )
        // The PendingIntent uses the same request code as the notification id, and
        // FLAG_UPDATE_CURRENT swaps in the newest extras.
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.notification?.title ?: message.data[KEY_TITLE])
            .setContentText(message.notification?.body ?: message.data[KEY_BODY])
            .setAutoCancel(true)
            .apply { open?.let { setContentIntent(PendingIntent.getActivity(context, conversationId.hashCode(), it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)) } }
            .build()
        // A null conversation id hashes to 0, so all pushes without an id share one notification
        // slot.
        manager.notify(conversationId.hashCode(), notification)
        // The event carries the conversation id only when one is present; otherwise its properties
        // are null.
        analytics.get().trackEventByName("push_notification_shown", conversationId?.let { mapOf(KEY_CONVERSATION_ID to it) })
        return true
    }

    companion object {
        const val KEY_CONVERSATION_ID = "conversation_id"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val CHANNEL = "messages"
    }
}

/** Holds the app's one push message handler. */
class MessageHandlerProvider(private val handler: PushMessageHandler) : Provider<PushMessageHandler> {
    /**
     * Always returns the same handler it was given.
     */
    override fun get(): PushMessageHandler = handler
}
