/*
 * Builds a GrokVoiceController on each get() call by resolving every injected provider and passing
 * the results to its constructor. Two dependencies, the coroutine dispatcher and the voice session
 * event sink, come from static provider instances rather than constructor parameters, and both are
 * cast to their expected types. Each call asks every provider again, so whether instances are
 * shared depends on those providers.
 */
package app.voice

import app.feedback.AnalyticsTracker
import android.content.Context
import app.actions.PanelController
import app.chat3.StateHolder
import credentials.CredentialsRepository as SubscriptionRepository
import dispatch.DispatcherProvider
import events.VoiceSessionEventSink
import eventsinks.EventSinkProvider
import kotlinx.coroutines.CoroutineScope
import media.MediaSessionState
import media.VideoTrackManager
import okhttp3.OkHttpClient
import device.PermissionChecker
import voicedata.VoiceRepository
import voiceservice.VoiceServiceManager

/**
 * The activeConversationState provider is declared with a star type, so its value is only typed
 * when cast inside get().
 */
class SessionProviderFactory(
    val context: Context,
    val coroutineScope: dagger.internal.InstanceFactory<CoroutineScope>,
    val grokAnalytics: javax.inject.Provider<AnalyticsTracker>,
    val grokVoiceRepo: javax.inject.Provider<VoiceRepository>,
    val grpcOkHttpClient: javax.inject.Provider<OkHttpClient>,
    val activeConversationState: javax.inject.Provider<*>,
    val credentialsRepository: javax.inject.Provider<SubscriptionRepository>,
    val grokVoiceServiceManager: javax.inject.Provider<VoiceServiceManager>,
    val grokCameraController: javax.inject.Provider<PanelController>,
    val videoTrackManager: javax.inject.Provider<VideoTrackManager>,
    val sessionStateProvider: javax.inject.Provider<MediaSessionState>,
    val permissionChecker: javax.inject.Provider<PermissionChecker>
) : javax.inject.Provider<GrokVoiceController> {
    override fun get(): GrokVoiceController {
        // The scope is read from its instance factory.
        val context = this.context
        val scope = this.coroutineScope.get()
        // An `as` cast throws ClassCastException if the shared provider yields something other
        // than a CoroutineDispatcher.
        val dispatcher = (DispatcherProvider.instance.get() as kotlinx.coroutines.CoroutineDispatcher)
        val grokAnalytics = this.grokAnalytics.get()
        val grokVoiceRepo = this.grokVoiceRepo.get()
        val grpcOkHttpClient = this.grpcOkHttpClient.get()
        // Fails with ClassCastException here, before the controller is built, if the provider
        // returns anything but a StateHolder.
        val activeConversationState = this.activeConversationState.get() as StateHolder
        val credentialsRepository = this.credentialsRepository.get()
        val grokVoiceServiceManager = this.grokVoiceServiceManager.get()
        val grokCameraController = this.grokCameraController.get()
        val videoTrackManager = this.videoTrackManager.get()
        val sessionStateProvider = this.sessionStateProvider.get()
        // Like the dispatcher, this sink is taken from a static provider and cast, so a mismatched
        // type fails at this line.
        val voiceSessionEventSink = (EventSinkProvider.instance.get() as VoiceSessionEventSink)
        val permissionChecker = this.permissionChecker.get()
        // Arguments are positional, so their order must match the GrokVoiceController
        // constructor's parameter order.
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
