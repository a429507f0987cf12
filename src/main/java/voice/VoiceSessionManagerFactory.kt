package voice

import android.content.Context
import app.actions.PanelController
import app.backend.VoiceConfigApi
import app.chat3.StateHolder
import app.feedback.AnalyticsTracker
import app.permissions.PermissionRequester
import app.rooms.RoomClient
import app.session.Reconnector
import app.session.SettingsStore
import app.settings.state.SessionStore
import app.subscriptions.SubscriptionRepository
import app.voice.GrokVoiceController
import app.voice.VoiceController
import credentials.CredentialsRepository
import device.PermissionChecker
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import voiceservice.VoiceServiceManager

/**
 * A voice session's controller (app.voice.GrokVoiceController) on the user's scope and the IO
 * dispatcher, a new one on each get: its config and tokens from the voice repository, the
 * camera's panel when the graph has a camera controller. app/voice/SessionProviderFactory.kt
 * (pending/) is the same factory for an earlier form of the controller. The user's HTTP client,
 * the video track and the voice video state it is handed are not read by this form of the controller.
 */
class VoiceSessionManagerFactory(
    private val context: Context,
    private val userScope: Provider<*>,
    private val grokAnalytics: Provider<out AnalyticsTracker>,
    private val grokVoiceRepo: Provider<out VoiceConfigApi>,
    grokHttpClient: Provider<*>,
    private val activeConversationState: Provider<*>,
    private val credentialsRepository: Provider<out CredentialsRepository>,
    private val grokVoiceServiceManager: Provider<out VoiceServiceManager>,
    private val grokCameraController: Provider<*>,
    videoTrackManager: Provider<*>,
    voiceVideoState: Provider<*>,
    private val permissionChecker: Provider<out PermissionChecker>,
) : Provider<VoiceController> {
    override fun get(): VoiceController {
        val scope = userScope.get() as CoroutineScope
        val analytics = grokAnalytics.get()
        val credentials = credentialsRepository.get()
        return GrokVoiceController(
            context, scope, Dispatchers.IO, analytics, grokVoiceRepo.get(), activeConversationState.get() as StateHolder,
            SubscriptionRepository(credentials, SessionStore(context)), credentials, grokVoiceServiceManager.get(),
            grokCameraController.get() as? PanelController, SettingsStore(), Reconnector(scope, analytics), RoomClient(context),
            PermissionRequester(permissionChecker.get()),
        )
    }
}
