/*
 * Routes values from several controller flows into DefaultGrokVoiceController, with one collector
 * instance per flow and kind choosing how each emitted value is cast and handled. Room events are
 * logged to each logger whose level admits them. Realtime server messages on the data channel are
 * decoded into VoiceServerEvent and turned into state updates, analytics and the session-start
 * callback. Connection changes start or stop the speaker track monitor, stamp the connect time,
 * and on disconnect report the cause and reset per-session fields. Every change to
 * controller.state goes through update, so each one is applied against the latest value.
 */
package app.voice

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.feedback.AnalyticsEvent
import io.livekit.android.events.RoomEvent.DataReceived as RoomDataReceivedEvent
import io.livekit.android.events.RoomEvent.Disconnected as RoomDisconnectedEvent
import io.livekit.android.events.RoomEvent.FailedToConnect as RoomErrorEvent
import io.livekit.android.events.RoomEvent as RoomResult
import io.livekit.android.events.RoomEvent.ActiveSpeakersChanged as RoomSpeakersChangedEvent
import app.logging.LogLevel
import app.logging.LogException
import app.logging.LoggerRegistry
import app.voice.Speaker
import app.voice.ConnectionState

/**
 * Each instance must be fed the flow whose element type matches its kind: 0 expects a Pair of room
 * connection states, 1 a ConnectionState, 2 a RoomEvent, 3 a Pair of foreground flag and
 * VoiceState, and any other number a Triple of room state and two mute flags; a mismatched value
 * fails its cast with ClassCastException.
 */
internal class VoiceEventCollector(
    private val controller: DefaultGrokVoiceController,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(state: Any?) {
        val controller = controller
        when (kind) {
            // Foreground flag paired with the current state
            3 -> {
                // The indication is shown only when all four conditions hold; for example in the
                // foreground with the mic unmuted and the user speaking, a created response alone
                // turns it off.
                val (isInForeground, currentState) = state as Pair<Boolean, VoiceState>
                controller.state.update {
                        it.copy(
                            displaySpeakIndication = isInForeground &&
                                    !currentState.microphoneMuted &&
                                    !currentState.responseCreated &&
                                    currentState.activeSpeaker == Speaker.User
                        )
                    }
            }
            // Room events
            2 -> {
                val event = state as RoomResult
                // A logger receives the message only when its configured level is at or below
                // Debug, so loggers set higher skip it; the Error branches below use the same
                // filter with Error.
                LoggerRegistry.loggers.values
                    .filter { it.level() <= LogLevel.Debug }
                    .forEach { logger ->
                        logger.debug(
                            flowName = "DefaultGrokVoiceController",
                            text = "RoomEvent: $event",
                        )
                    }
                when (event) {
                    is RoomErrorEvent -> {
                        // The connection failure is wrapped in a LogException so every error
                        // logger gets the original throwable as its cause.
                        val throwable = LogException(
                            message = LoggerRegistry.message(
                                "DefaultGrokVoiceController",
                                "FailedToConnect"
                            ),
                            throwable = event.throwable
                        )
                        LoggerRegistry.loggers.values
                            .filter { it.level() <= LogLevel.Error }
                            .forEach { logger ->
                                logger.error(
                                    flowName = "DefaultGrokVoiceController",
                                    throwable = throwable,
                                    text = "FailedToConnect",
                                )
                            }
                    }

                    is RoomSpeakersChangedEvent -> {
                        LoggerRegistry.loggers.values
                            .filter { it.level() <= LogLevel.Debug }
                            .forEach { logger ->
                                logger.debug(
                                    flowName = "DefaultGrokVoiceController",
                                    text = "Transcript: ${event.speakers}",
                                )
                            }
                    }

                    is RoomDisconnectedEvent -> {
                        // A room disconnect counts as unexpected only while the controller still
                        // reports the session Connected; in that case it is logged as an error and
                        // disconnectSession tears the session down, otherwise the event is
                        // ignored.
                        if (controller.getConnectionStatus() == ConnectionState.Connected) {
                            val throwable = LogException(
                                message = LoggerRegistry.message(
                                    "DefaultGrokVoiceController",
                                    "Agent unexpectedly disconnected when room is still connected",
                                ),
                                throwable = null
                            )
                            LoggerRegistry.loggers.values
                                .filter { it.level() <= LogLevel.Error }
                                .forEach { logger ->
                                    logger.error(
                                        flowName = "DefaultGrokVoiceController",
                                        throwable = throwable,
                                        text = "Agent unexpectedly disconnected when room is still connected",
                                    )
                                }
                            controller.disconnectSession()
                        }
                    }

                    is RoomDataReceivedEvent -> {
                        // Only payloads on this topic are parsed; data on any other topic is
                        // dropped without logging.
                        if (event.topic == "realtime_server_events") {
                            val data = event.data.toString(Charsets.UTF_8)
                            LoggerRegistry.loggers.values
                                .filter { it.level() <= LogLevel.Debug }
                                .forEach { logger ->
                                    logger.debug(
                                        flowName = "DefaultGrokVoiceController",
                                        text = "Realtime server event data: $data",
                                    )
                                }
                            // decodeFromString throws if the text does not decode into a
                            // VoiceServerEvent, and that exception leaves emit.
                            when (val message =
                                controller.json.decodeFromString(VoiceServerEvent.serializer(), data)) {
                                is SessionStartedEvent -> {
                                    // Launched in the controller scope instead of awaited, so this
                                    // collector can take the next event without waiting for
                                    // onSessionStarted to finish.
                                    controller.scope.launch {
                                        controller.onSessionStarted()
                                    }
                                }

                                is ErrorEvent -> {
                                    controller.state.update {
                                        it.copy(
                                            conversationId = message.conversation.id
                                        )
                                    }
                                }

                                is SpeechStartedEvent -> {
                                    controller.logVoiceEvent(AnalyticsEvent.VOICE_MODE_USER_SPOKEN)
                                }

                                is SpeechStoppedEvent -> {
                                    controller.logVoiceEvent(AnalyticsEvent.VOICE_MODE_SPEECH_ENDED)
                                }

                                is ResponseCreatedEvent -> {
                                    // Setting responseCreated hides the speak indication in kind 3
                                    // and decides, on the next disconnect, whether the
                                    // conversation id survives.
                                    controller.state.update { it.copy(responseCreated = true) }
                                    // The analytics event carries the id of the first selected
                                    // personality and voice, or "none" when none is selected.
                                    val settings = controller.getSettings()
                                    controller.logVoiceEvent(
                                        AnalyticsEvent.VOICE_MODE_RESPONSE_CREATED,
                                        Pair(
                                            "personality",
                                            settings.personalities.firstOrNull { it.selected }?.id
                                                ?: "none"
                                        ),
                                        Pair(
                                            "voice",
                                            settings.voices.firstOrNull { it.selected }?.id
                                                ?: "none"
                                        ),
                                    )
                                }

                                is OtherEvent -> Unit
                                is ReadyEvent -> {
                                    controller.logVoiceEvent(AnalyticsEvent.VOICE_MODE_READY)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Connection state of the voice session
            1 -> {
                val state = state as ConnectionState
                if (state == ConnectionState.Connected) {
                    // The monitor job is stored on speakerTrack so a later non-Connected value can
                    // cancel it.
                    controller.speakerTrack.job = controller.speakerTrack.scope.launch {
                        controller.speakerTrack.monitor()
                    }
                } else {
                    // On any other state the muted flag is cleared and the monitor job is
                    // cancelled and dropped.
                    controller.speakerTrack.muted.value = false
                    controller.speakerTrack.job?.cancel()
                    controller.speakerTrack.job = null
                }
            }
            // Room connection state paired with the previous one
            0 -> {
                val (state, previous) = state as Pair<RoomConnectionState, RoomConnectionState?>
                when (state) {
                    // Connecting changes nothing here.
                    RoomConnectionState.Connecting -> Unit

                    RoomConnectionState.Connected -> {
                        // Wall-clock time of the connect, kept in timingStats until the next
                        // disconnect resets it.
                        controller.state.update {
                            it.copy(
                                timingStats = it.timingStats.copy(connectedAt = System.currentTimeMillis()),
                            )
                        }
                        controller.updateForegroundService()
                    }

                    RoomConnectionState.Disconnected -> {
                        // previous is null on the first value, so a session that starts
                        // Disconnected reports nothing; a real drop first cancels any pending
                        // reconnect attempt.
                        if (previous != null) {
                            val reconnector = controller.reconnector
                            reconnector.pendingJob?.cancel()
                            reconnector.pendingJob = null
                            val analytics = reconnector.analytics
                            // A null disconnectJob means no deliberate disconnect is under way, so
                            // the drop is tracked as unintentional; otherwise the recorded
                            // reason's source is sent, or an empty property map when no reason was
                            // set.
                            if (reconnector.disconnectJob == null) {
                                analytics.track(
                                    AnalyticsEvent.VOICE_MODE_DISCONNECTED,
                                    Pair("source", "unintentional"),
                                )
                            } else {
                                val reason = reconnector.disconnectReason
                                val properties = if (reason != null) {
                                    mapOf("source" to reason.source)
                                } else {
                                    emptyMap()
                                }
                                analytics.logEvent(AnalyticsEvent.VOICE_MODE_DISCONNECTED, properties)
                            }
                        }
                        // The conversation id is only kept when a response was created
                        controller.state.update {
                            // This reset runs whether or not previous was null, returning timing,
                            // token, responseCreated and the active speaker to their defaults.
                            it.copy(
                                conversationId = if (it.responseCreated) it.conversationId else null,
                                timingStats = TimingStats(),
                                token = null,
                                responseCreated = false,
                                activeSpeaker = Speaker.User,
                            )
                        }
                    }

                    // Reconnecting changes nothing here.
                    RoomConnectionState.Reconnecting -> Unit
                }
            }
            // Room connection state with microphone and speaker mute flags
            else -> {
                // The room connection state and both mute flags reach updateState bundled with the
                // controller in one VoiceStateUpdate.
                val (connectionState, micMuted, speakerMuted) = state as Triple<RoomConnectionState, Boolean, Boolean>
                controller.updateState(
                    VoiceStateUpdate(
                        controller,
                        connectionState,
                        micMuted,
                        speakerMuted,
                    )
                )
            }
        }
    }
}
