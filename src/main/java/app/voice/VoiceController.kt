/*
 * Declares the voice session's contract and builds the screen-facing calls on it as default
 * methods. The screen's names map onto a small core: the mutes go to setMuted and setDeafened, and
 * the camera calls go to toggleVideo. Zoom and lifecycle binding go straight to the camera panel
 * when one exists and do nothing otherwise. Picker choices first notify the session and then
 * rewrite the shared state flow so that the chosen item is marked.
 */
package app.voice

import androidx.lifecycle.LifecycleOwner
import app.actions.PanelController
import app.feedback.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Voice mode's session: its state, and what the voice screen asks of it (connect, mute, deafen,
 * camera, personality and voice, settings panel, background and foreground).
 */
interface VoiceController {
    /**
     * Shared with the default methods below, which change it through update so that concurrent
     * rewrites are not lost.
     */
    val state: MutableStateFlow<VoiceState>

    /** The camera's panel (null while the app has no camera controller). */
    val dataProvider: PanelController?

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

    // The voice child and its screen call the session by these names.

    /** Starts the session afresh (connect() checks that voice mode is on). */
    fun reset() = connect()

    /** The session's camera view: open while the camera is on (its state's `isOpen`). */
    val panel: VoiceController get() = this

    /** The camera view is closed: the camera goes off. */
    fun onDismiss() = toggleVideo(false)

    /** A pinch on the camera view zooms the camera by [scale]. */
    fun onPanelAction(scale: Float) {
        dataProvider?.setScale(scale)
    }

    /**
     * Speaker on means not deafened, so setSpeakerOn(true) calls setDeafened(false).
     */
    fun setSpeakerOn(on: Boolean) = setDeafened(!on)

    // The screen's one-argument callbacks (app.actions.UnaryReceiverAdapter, cases 23 and 24, in pending/) name the mutes so.
    fun onMicrophoneMuteUpdate(muted: Boolean) = setMuted(muted)

    fun onSpeakerMuteUpdate(muted: Boolean) = setDeafened(muted)

    fun toggleCamera() = toggleVideo(null)

    /** The camera follows the screen's lifecycle. */
    fun switchCamera(owner: LifecycleOwner) {
        dataProvider?.bindLifecycle(owner)
    }

    /** The voice chosen is sent to the session and marked in the picker's list. */
    fun selectVoice(voice: Voice) {
        onVoiceSelected(voice)
        // The list is rebuilt from config.stream.voices, not from the current list, with
        // filterVoices given the chosen id.
        state.update { it.copy(config = it.config.copy(voices = filterVoices(voice.id, it.config.stream.voices))) }
    }

    /** The personality chosen is sent to the session and marked in the picker's list. */
    fun selectPersonality(personality: PersonalityId) {
        // The session hears first. The state then marks exactly the one personality whose id
        // matches and clears the selected flag on all others.
        setPersonality(personality)
        state.update { current ->
            val personalities = current.config.personalities.map { it.copy(selected = it.id == personality.id) }
            current.copy(config = current.config.copy(personalities = personalities))
        }
    }
}

/** The coroutines and the event collector name the controller by its class's full name. */
internal typealias DefaultGrokVoiceController = GrokVoiceController
