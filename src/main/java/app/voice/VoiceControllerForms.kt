/*
 * Adapts LiveKit room state and events to the voice session's own state. RoomStateMapping is a
 * reducer handed to a state flow's update; it rewrites only connectionState, from the room's state
 * and two flags. SpeakerTrack watches a live room from a coroutine. It writes the active speaker
 * and amplitude into the shared state flow, and the agent's mute into its own muted flow. The
 * remaining declarations are renames that the controller and the collector call through.
 */
package app.voice

import app.livekit.rtc.RoomConnectionState
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.util.flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

// The forms in which the voice coroutines and the event collector call the controller.

/** Resuming and reconnecting re-run the controller's resume: a connect while fully disconnected. */
internal suspend fun GrokVoiceController.collectSettings() = resumeInternal()

/** The room's failure, as the collector names it. */
internal val RoomEvent.FailedToConnect.throwable: Throwable get() = error

/** Back on the settings stack, as the voice screen's callbacks (VoiceActionCallback) name it. */
internal fun settings.DefaultGrokSettingsStackComponent.onBack() = handleBack()

/** A value as JSON text, in the argument order the pong sender uses. */
internal fun <T> Json.encode(value: T, serializer: KSerializer<T>): String = encodeToString(serializer, value)

/** The room's connection state with [connectionState]'s flags, as the collector hands it on. */
internal typealias VoiceStateUpdate = RoomStateMapping

/**
 * The room's state ([room]) as the voice session's: a joined room counts as Connected once
 * [agentJoined] (until then Connecting), and everything reads Connecting while [connecting] (the
 * first case of StateUpdater, a class that also holds part chat's deep-search list and waits in
 * pending/).
 */
internal class RoomStateMapping(
    private val controller: GrokVoiceController,
    private val room: RoomConnectionState,
    private val agentJoined: Boolean,
    private val connecting: Boolean,
) : (VoiceState) -> VoiceState {
    /**
     * Example: a Connected room with agentJoined false gives Connecting, so the screen keeps
     * waiting until the agent is in.
     */
    override fun invoke(state: VoiceState): VoiceState {
        // connecting wins over every room state, even Disconnected.
        val connectionState = if (connecting) {
            ConnectionState.Connecting
        } else {
            when (room) {
                RoomConnectionState.Connecting -> ConnectionState.Connecting
                RoomConnectionState.Connected -> if (agentJoined) ConnectionState.Connected else ConnectionState.Connecting
                RoomConnectionState.Disconnected -> ConnectionState.Disconnected
                RoomConnectionState.Reconnecting -> ConnectionState.Reconnecting
            }
        }
        // Only the connection state changes; every other field is carried over.
        return state.copy(connectionState = connectionState)
    }
}

/**
 * Follows the voice agent in the room while the session is connected ([monitor], run as [job] in
 * [scope]): who speaks and how loud ([VoiceState.activeSpeaker], [VoiceState.amplitude]), and
 * whether the agent's audio track is [muted]. It reads LiveKit's own participant and track state.
 */
class SpeakerTrack(
    val scope: CoroutineScope,
    private val room: suspend () -> Room,
    private val state: MutableStateFlow<VoiceState>,
) {
    /**
     * Set by the owner when it launches monitor in scope; nothing in SpeakerTrack assigns it.
     */
    var job: Job? = null
    /**
     * The agent audio track's mute. It stays false while there is no remote participant or no
     * track.
     */
    val muted = MutableStateFlow(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun monitor() = coroutineScope {
        // The room is fetched once per monitor call, so a different room needs a new call.
        val room = room()
        launch {
            room::activeSpeakers.flow.collect { speakers ->
                val agent = speakers.firstOrNull { it != room.localParticipant }
                state.update {
                    it.copy(activeSpeaker = if (agent != null) Speaker.Assistant else Speaker.User, amplitude = agent?.audioLevel ?: 0f)
                }
            }
        }
        // Each flatMapLatest drops the previous participant's or track's flow on every change, so
        // only the current first one is watched. This collect runs until the scope is cancelled,
        // which keeps monitor suspended.
        room::remoteParticipants.flow
            .flatMapLatest { participants -> participants.values.firstOrNull()?.let { it::audioTrackPublications.flow } ?: flowOf(emptyList()) }
            .flatMapLatest { publications -> publications.firstOrNull()?.first?.let { it::muted.flow } ?: flowOf(false) }
            .collect { muted.value = it }
    }
}

/** The room's connection state, as the event collector names it. */
internal typealias RoomConnectionState = app.livekit.rtc.RoomConnectionState
