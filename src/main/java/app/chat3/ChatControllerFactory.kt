package app.chat3

import android.content.Context
import app.attachment.FileUploadRepository
import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.session.ServiceRegistry
import app.haptics.StoredHapticSettings
import app.messages.AttachmentMessages
import app.messages.ExceptionMessages
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json

/**
 * Builds a new [ChatController] on each get, on the app-wide graph's services: the backend's
 * clients, the attachments' uploads and the conversations' turns (shared), the active conversation
 * state, analytics and feature gates. Each controller streams through a [ResponseHandler] of its own
 * and runs on the main context until closed.
 */
class ChatControllerFactory(
    private val context: Provider<Context>,
    private val services: Provider<ServiceRegistry>,
    private val uploads: Provider<FileUploadRepository>,
    private val store: Provider<GrokChatConversationStore>,
    private val analytics: Provider<AnalyticsTracker>,
    private val featureConfigRepository: Provider<FeatureConfigRepository>,
    private val activeConversationState: Provider<*>,
    private val authInitialisation: Provider<PurchaseRepository>,
    private val mainContext: Provider<CoroutineContext>,
    private val dataStore: Provider<DataStore<Preferences>>,
) : Provider<ChatController> {
    override fun get(): ChatController {
        val responseHandler = ResponseHandler(
            services.get(),
            uploads.get(),
            store.get(),
            activeConversationState.get() as StateHolder,
            analytics.get(),
            authInitialisation.get(),
        )
        return ChatController(
            store.get(),
            uploads.get(),
            analytics.get(),
            analytics.get(),
            DoubleCheck.lazy(Provider { ExceptionMessages(context.get()) }),
            DoubleCheck.lazy(Provider { AttachmentMessages(context.get()) }),
            store.get(),
            StoredHapticSettings(dataStore.get()),
            featureConfigRepository.get(),
            responseHandler,
            mainContext.get(),
            json,
        )
    }

    companion object {
        /** Reads the backend's JSON (cards of replies), leaving out keys the app doesn't know. */
        val json = Json { ignoreUnknownKeys = true }
    }
}
