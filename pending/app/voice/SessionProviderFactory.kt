package app.voice

import app.feedback.AnalyticsTracker
import android.content.Context
import app.actions.PanelController
import app.chat3.StateHolder
import credentials.SubscriptionRepository
import dispatch.DispatcherProvider
import events.VoiceSessionEventSink
import eventsinks.EventSinkProvider
import kotlinx.coroutines.CoroutineScope
import media.MediaSessionState
import media.VideoTrackManager
import okhttp3.OkHttpClient
import permissions.PermissionChecker
import voicedata.VoiceRepository
import voiceservice.VoiceServiceManager

/**
 * Builds a new GrokVoiceController on every get(), combining the constructor-held providers with
 * two process-wide instances.
 */
class SessionProviderFactory(
    val context: ae.b_2<Context>,
    val coroutineScope: ae.b_2<CoroutineScope>,
    val grokAnalytics: Te.a_2<AnalyticsTracker>,
    val grokVoiceRepo: Te.a_2<VoiceRepository>,
    val grpcOkHttpClient: Te.a_2<OkHttpClient>,
    val activeConversationState: Te.a_2<StateHolder>,
    val credentialsRepository: Te.a_2<SubscriptionRepository>,
    val grokVoiceServiceManager: Te.a_2<VoiceServiceManager>,
    val grokCameraController: Te.a_2<PanelController>,
    val videoTrackManager: Te.a_2<VideoTrackManager>,
    val sessionStateProvider: ae.c_2<MediaSessionState>,
    val permissionChecker: Te.a_2<PermissionChecker>
) : ae.c_2<GrokVoiceController> {
    override fun get(): GrokVoiceController {
        // Context and scope are read from field a and cast; a value of another type fails with
        // ClassCastException.
        val context = (this.context.a as Context)
        val scope = (this.coroutineScope.a as CoroutineScope)
        // Dispatcher and event sink come from shared singletons rather than the constructor; a
        // mismatched type throws ClassCastException here.
        val dispatcher = (DispatcherProvider.instance.get() as Ff.x_2)
        val grokAnalytics = this.grokAnalytics.get()
        val grokVoiceRepo = this.grokVoiceRepo.get()
        val grpcOkHttpClient = this.grpcOkHttpClient.get()
        val activeConversationState = this.activeConversationState.get()
        val credentialsRepository = this.credentialsRepository.get()
        val grokVoiceServiceManager = this.grokVoiceServiceManager.get()
        val grokCameraController = this.grokCameraController.get()
        val videoTrackManager = this.videoTrackManager.get()
        val sessionStateProvider = this.sessionStateProvider.get()
        val voiceSessionEventSink = (EventSinkProvider.instance.get() as VoiceSessionEventSink)
        val permissionChecker = this.permissionChecker.get()
        // Arguments are positional and must follow GrokVoiceController's constructor order, with
        // the dispatcher third and the event sink next to last.
        return GrokVoiceController(
            context,
            scope,
            dispatcher,
            grokAnalytics,
            grokVoiceRepo,
            grpcOkHttpClient,
            activeConversationState,
            credentialsRepository,
            grokVoiceServiceManager,
            grokCameraController,
            videoTrackManager,
            sessionStateProvider,
            voiceSessionEventSink,
            permissionChecker
        )
    }

    companion object
}
