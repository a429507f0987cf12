/*
 * Receives push messages. onCreate fills the lateinit members from the app component before any
 * callback can use them. Each message with a conversation id first marks that conversation unread,
 * and runBlocking holds the callback until that finishes. The message then goes to the handler to
 * be shown, which also happens when it has no id. A token refresh only records an analytics event.
 */
package pushservice

import ai.x.grok.GrokApplication
import app.di.AppComponent
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import chat.ChatRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import credentials.CredentialsRepository
import kotlinx.coroutines.runBlocking

/**
 * Receives the app's push messages (Firebase Cloud Messaging). Its members come from the app's
 * graph ([PushServiceMembersInjector]). A message that names a conversation marks it unread and is
 * shown as a notification.
 */
class GrokMessagingService : FirebaseMessagingService() {
    lateinit var analytics: AnalyticsTracker
    lateinit var featureConfigRepository: FeatureConfigRepository
    lateinit var credentialsRepository: CredentialsRepository
    lateinit var chatRepository: ChatRepository
    lateinit var messageHandler: PushMessageHandler

    override fun onCreate() {
        super.onCreate()
        ((application as GrokApplication).appComponent() as AppComponent).pushServiceInjector.injectMembers(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        message.data[PushMessageHandler.KEY_CONVERSATION_ID]?.let { runBlocking { chatRepository.markUnread(it) } }
        messageHandler.handle(this, message)
    }

    override fun onNewToken(token: String) {
        analytics.trackEventByName("push_token_refreshed", null)
    }
}
