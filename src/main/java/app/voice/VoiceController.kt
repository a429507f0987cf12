package app.voice

import app.actions.PanelController
import app.feedback.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Voice mode's session: its state, and what the voice screen asks of it (connect, mute, deafen,
 * camera, personality and voice, settings panel, background and foreground).
 */
internal interface VoiceController {
    val state: MutableStateFlow<VoiceState>
    val dataProvider: PanelController

    fun onSettingsToggled()

    /** Turns the camera on or off; null flips it. */
    fun toggleVideo(enabled: Boolean?)

    fun setDeafened(deafened: Boolean)

    fun setPersonality(personality: PersonalityId)

    fun setMuted(muted: Boolean)

    fun connect()

    fun onVoiceSelected(voice: Voice)

    fun onSessionStarted(gatewaySession: SessionStarted)

    fun trackEvent(event: AnalyticsEvent)

    /** The app leaves the foreground: the session ends after a while unless [resume] comes first. */
    fun stop()

    fun resume()
}

/** The coroutines and the event collector name the controller by its class's full name. */
internal typealias DefaultGrokVoiceController = GrokVoiceController
