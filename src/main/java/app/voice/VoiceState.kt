/*
 * Holds one immutable snapshot of the voice session, from connection and mute flags to
 * conversation, token, config and UI toggles; the defaults describe a disconnected, unmuted, idle
 * session, and changes are made by copying.
 */
package app.voice

import model.ConversationId
import app.voice.Speaker
import app.voice.ConnectionState
import app.voice.config.VoiceConfig
import kotlinx.serialization.Serializable

@Serializable
data class VoiceState(
    val connectionState: ConnectionState = ConnectionState.Disconnected,
    val microphoneMuted: Boolean = false,
    val speakerMuted: Boolean = false,
    val cameraOn: Boolean = false,
    val conversationId: ConversationId? = null,
    val timingStats: TimingStats = TimingStats(),
    val token: String? = null,
    val tokenRequestId: String = "",
    val config: VoiceConfig = VoiceConfig(),
    val responseCreated: Boolean = false,
    val activeSpeaker: Speaker = Speaker.User,
    val amplitude: Float = 0f,
    val inBackground: Boolean = false,
    val isHighlightEnabled: Boolean = false,
    val settingsVisible: Boolean = false,
    val displaySpeakIndication: Boolean = false,
    val deviceHasCamera: Boolean = false,
) {
    /**
     * Computed at construction, so each copy recomputes it: true only when the device has a camera
     * and the config enables it.
     */
    val cameraEnabled: Boolean = deviceHasCamera && config.features.cameraEnabled
    /**
     * True for every connection state except Disconnected.
     */
    val connected: Boolean = connectionState != ConnectionState.Disconnected
}
