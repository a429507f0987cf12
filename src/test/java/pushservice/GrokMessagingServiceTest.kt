/*
 * Delivers push messages straight to GrokMessagingService in Robolectric and inspects the shadow
 * NotificationManager and the graph's chat repository. signedInService adds an account of the
 * app's type, grants POST_NOTIFICATIONS, creates the service, and waits until the service's
 * credentials repository reports signed in. Only then is a message delivered. A signed-in push
 * posts a notification and marks its conversation unread, and each conversation's notification
 * opens that conversation. A push with no account posts nothing.
 */
package pushservice

import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import app.di.AppGraph
import com.google.firebase.messaging.RemoteMessage
import credentials.CredentialsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class GrokMessagingServiceTest {
    /**
     * Carries a conversation id, a title and a body as data entries under PushMessageHandler's
     * keys.
     */
    private val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData(PushMessageHandler.KEY_CONVERSATION_ID, "c-7")
        .addData(PushMessageHandler.KEY_TITLE, "Grok replied")
        .addData(PushMessageHandler.KEY_BODY, "Here is your answer")
        .build()
    /**
     * A getter, so each read wraps the application's current NotificationManager in its shadow.
     */
    private val notifications get() = Shadows.shadowOf(AppGraph.application.getSystemService(NotificationManager::class.java))

    private fun signedInService(): GrokMessagingService {
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        Shadows.shadowOf(AppGraph.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(GrokMessagingService::class.java).create().get()
        // Messages delivered before the repository sees the account would be handled as signed
        // out.
        AppGraph.waitFor { service.credentialsRepository.isSignedIn() }
        return service
    }

    @Test
    fun aPushForTheSignedInAccountIsShownAndMarksItsConversationUnread() {
        val service = signedInService()

        service.onMessageReceived(message)

        // single() fails unless exactly one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Grok replied", Shadows.shadowOf(shown).contentTitle)
        // The unread set holds exactly the pushed conversation's id.
        assertEquals(setOf("c-7"), AppGraph.component.chatRepository.get().unreadConversations.value)
    }

    @Test
    fun eachConversationsNotificationOpensItsOwnConversation() {
        val service = signedInService()

        service.onMessageReceived(message)
        // The second message carries only a conversation id, with no title or body.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData(PushMessageHandler.KEY_CONVERSATION_ID, "c-8").build())

        // Each notification is looked up by its conversation id's hashCode, so the two pushes post
        // two notifications instead of one replacing the other.
        val opened = listOf("c-7", "c-8").map { id ->
            Shadows.shadowOf(notifications.getNotification(id.hashCode()).contentIntent).savedIntent.getStringExtra(PushMessageHandler.KEY_CONVERSATION_ID)
        }
        assertEquals(listOf("c-7", "c-8"), opened)
    }

    @Test
    fun aPushWhileSignedOutIsDropped() {
        // The permission is granted but no account is added, so being signed out is the only
        // difference from the other tests.
        Shadows.shadowOf(AppGraph.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(GrokMessagingService::class.java).create().get()
        service.onMessageReceived(message)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
