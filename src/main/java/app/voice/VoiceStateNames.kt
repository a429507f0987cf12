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
