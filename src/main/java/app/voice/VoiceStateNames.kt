/*
 * Bridges VoiceState's field names to the names used by the controller, the screen and the
 * serializer, through extension properties and functions. The first builder takes the controller's
 * argument order and reorders it into the primary constructor. The copy overload maps the renamed
 * arguments onto the real copy. The seen-mask builder turns decoded elements, placeholders
 * included, into a state filled in from a default instance. Every property here is a plain getter,
 * so reading one never changes the state.
 */
package app.voice

import app.voice.config.VoiceConfig
import kotlinx.serialization.internal.GeneratedSerializer
import model.ConversationId

// The controller writes and reads VoiceState's fields under other names, in the same order as the
// class declares them; these join each of its names to the field.

internal val VoiceState.muted get() = microphoneMuted
/**
 * Deafened is the speaker's mute, not the microphone's.
 */
internal val VoiceState.deafened get() = speakerMuted
internal val VoiceState.videoEnabled get() = cameraOn
/**
 * The room name reads the conversation id; there is no separate field.
 */
internal val VoiceState.roomName get() = conversationId
internal val VoiceState.isInBackground get() = inBackground
/**
 * Settings open and voice picker visible are one flag, settingsVisible.
 */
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

/**
 * Only these six fields can be changed under the controller's names; any other field needs the
 * class's own copy. Each parameter defaults to its current value, so copy(muted = true) changes
 * only microphoneMuted.
 */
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
/**
 * Inverted: speakerMuted false reads as speaker on.
 */
internal val VoiceState.isSpeakerOn get() = !speakerMuted
/**
 * Available is cameraEnabled and on is cameraOn, so a camera can be available but off.
 */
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

// GrokVoiceStateSerializer, the hand-written form of the state's serializer, reads the derived flags
// under these names, the plugin's child serializers in element order, and decodes into the last form.

internal val VoiceState.isCameraEnabled get() = cameraEnabled
internal val VoiceState.isVoiceModeOn get() = connected

/**
 * Wraps each element's serializer in an already-initialised Lazy, in the order of the generated
 * descriptor's elements.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal val VoiceState.Companion.childSerializers
    get() = (serializer() as GeneratedSerializer<*>).childSerializers().map { lazyOf(it) }

/**
 * An element not read (its bit of [seen] clear) comes as its placeholder (null, false or 0), which
 * stands for the field's default; the derived flags follow the other fields, as the class makes them.
 */
internal fun VoiceState(
    seen: Int, connectionState: ConnectionState?, microphoneMuted: Boolean, speakerMuted: Boolean, cameraOn: Boolean,
    conversationId: String?, timingStats: TimingStats?, token: String?, tokenRequestId: String?, config: VoiceConfig?,
    responseCreated: Boolean, activeSpeaker: Speaker?, amplitude: Float, inBackground: Boolean, isHighlightEnabled: Boolean,
    settingsVisible: Boolean, displaySpeakIndication: Boolean, deviceHasCamera: Boolean, isCameraEnabled: Boolean,
    isVoiceModeOn: Boolean,
) = VoiceState().let { default ->
    VoiceState(
        connectionState ?: default.connectionState, microphoneMuted, speakerMuted, cameraOn, conversationId?.let(::ConversationId),
        timingStats ?: default.timingStats, token, tokenRequestId ?: default.tokenRequestId, config ?: default.config, responseCreated,
        activeSpeaker ?: default.activeSpeaker, amplitude, inBackground, isHighlightEnabled, settingsVisible, displaySpeakIndication,
        deviceHasCamera,
    )
}
