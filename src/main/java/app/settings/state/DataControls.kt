/*
 * Sets up what the data-controls jobs share. GrpcClients fetches the chat client from the registry
 * on every call and hands out the auth frontend as given. GrpcGateway bundles those clients with
 * the optional purchase repository and the analytics. SessionStore signs out by deleting the app's
 * accounts. FeedbackSheetState owns both outlets.
 */
package app.settings.state

import android.accounts.AccountManager
import android.content.Context
import app.auth2.PurchaseRepository
import app.conversations.ConversationsCleared
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import auth_frontend.AuthFrontendClient
import credentials.CredentialsRepository
import grok_api.ChatClient
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the data-controls jobs tell the settings screen (SettingsEventCollector shows each). */
sealed interface SettingsEvent
/**
 * Every event is a stateless object, so collectors match on its type alone.
 */
data object UserDeleteFailed : SettingsEvent
data object RefreshState : SettingsEvent
data object ConversationsDeleted : SettingsEvent
data object ClearState : SettingsEvent
data object UserDeleted : SettingsEvent

/** The backend clients the data-controls jobs call. */
class GrpcClients(private val registry: ServiceRegistry, private val authFrontend: AuthFrontendClient) {
    /**
     * Asks the registry on every call; nothing is cached here.
     */
    fun chat(): ChatClient = registry.chatClient()

    fun authFrontend(): AuthFrontendClient = authFrontend
}

/** The clients with what each call needs: the auth initialisation to wait for and the analytics to tell. */
class GrpcGateway(val clients: GrpcClients, val callConfig: PurchaseRepository?, val analytics: AnalyticsTracker)

/** The signed-in session, kept as the app's account in the device's account store ([CredentialsRepository]). */
class SessionStore(private val context: Context) {
    /** Only clearing is asked of it: null removes the app's accounts, which signs the user out. */
    fun setSession(session: Nothing?) {
        val accountManager = AccountManager.get(context)
        // Removes every account of the app's type, not just one; when there is none, nothing
        // happens.
        accountManager.getAccountsByType(CredentialsRepository.ACCOUNT_TYPE).forEach { accountManager.removeAccountExplicitly(it) }
    }
}

/**
 * The state holder of the settings' data controls: its jobs ([DeleteAllConversationsJob],
 * [DeleteUserJob], [ClearStateJob], [RefreshStateJob]) call the backend through [gateway] and tell
 * the screen what happened through [events]; deleted conversations are also told to
 * [conversationEvents].
 */
class FeedbackSheetState(val gateway: GrpcGateway, val sessionStore: SessionStore) {
    /**
     * With unlimited capacity, a send never suspends, so events queue until the screen reads them.
     */
    val events = Channel<SettingsEvent>(Channel.UNLIMITED)

    /**
     * One extra buffer slot lets an emission pass without suspending while collectors lag by one.
     * With no collectors the emission is lost, since nothing is replayed.
     */
    val conversationEvents = MutableSharedFlow<ConversationsCleared>(extraBufferCapacity = 1)
}
