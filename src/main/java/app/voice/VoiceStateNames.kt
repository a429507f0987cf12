package app.voice

import app.voice.config.VoiceConfig
import model.ConversationId

// The controller writes and reads VoiceState's fields under other names, in the same order as the
// class declares them; these join each of its names to the field.

internal val VoiceState.muted get() = microphoneMuted
internal val VoiceState.deafened get() = speakerMuted
internal val VoiceState.videoEnabled get() = cameraOn
internal val VoiceState.roomName get() = conversationId
internal val VoiceState.isInBackground get() = inBackground
internal val VoiceState.isSettingsOpen get() = settingsVisible

// The order of the parameters differs from the constructor's, so the two don't clash; the
// controller names every argument.
internal fun VoiceState(
    hasCameraSupport: Boolean, connectionState: ConnectionState, muted: Boolean, deafened: Boolean, videoEnabled: Boolean,
    roomName: ConversationId?, timingStats: TimingStats, token: String?, tokenRequestId: String,
    config: VoiceConfig, isThinking: Boolean, speaker: Speaker, mic: Float, isInBackground: Boolean,
    isKeyboardOpened: Boolean, isSettingsOpen: Boolean, showSpeakingIndicator: Boolean,
) = VoiceState(
    connectionState, muted, deafened, videoEnabled, roomName, timingStats, token, tokenRequestId, config,
    isThinking, speaker, mic, isInBackground, isKeyboardOpened, isSettingsOpen, showSpeakingIndicator, hasCameraSupport,
)

internal fun VoiceState.copy(
    connectionState: ConnectionState = this.connectionState,
    muted: Boolean = microphoneMuted,
    deafened: Boolean = speakerMuted,
    videoEnabled: Boolean = cameraOn,
    isInBackground: Boolean = inBackground,
    isSettingsOpen: Boolean = settingsVisible,
) = copy(
    connectionState = connectionState, microphoneMuted = muted, speakerMuted = deafened, cameraOn = videoEnabled,
    inBackground = isInBackground, settingsVisible = isSettingsOpen,
)

// The voice screen reads the state under these names.

internal val VoiceState.isMuted get() = microphoneMuted
internal val VoiceState.isSpeakerOn get() = !speakerMuted
internal val VoiceState.isCameraAvailable get() = cameraEnabled
internal val VoiceState.isCameraOn get() = cameraOn

/** The assistant is the one speaking. */
internal val VoiceState.isResponding get() = activeSpeaker == Speaker.Assistant

/** The voice picker is the session's settings panel. */
internal val VoiceState.isVoicePickerVisible get() = settingsVisible

/** The speak hint (the voice indicator) shows. */
internal val VoiceState.isIndicatorEnabled get() = displaySpeakIndication

/** The camera view (the session's panel) is open while the camera is on. */
internal val VoiceState.isOpen get() = cameraOn

/** The latency figures the debug overlay shows: when each step of the session happened. */
internal val VoiceState.debugInfo get() = timingStats

/** The token request's id, to find the session in the service's logs. */
internal val VoiceState.debugDetails get() = tokenRequestId
