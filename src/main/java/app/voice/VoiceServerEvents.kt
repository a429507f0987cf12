/*
 * Decodes the agent's data-channel messages into a closed set of events. The serializer looks only
 * at the "type" field to pick a concrete class, then decodes the whole object with that class's
 * serializer. Because voiceJson ignores unknown keys, the singleton events and ErrorEvent can skip
 * the other fields. TurnDetection is the turn-detection setting of the session configuration.
 */
package app.voice

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * An event the voice agent sends on the room's data channel (topic "realtime_server_events"), told
 * apart by its "type"; a type the app doesn't handle is an [OtherEvent].
 */
@Serializable(with = VoiceServerEventSerializer::class)
sealed interface VoiceServerEvent

/** The agent's session started: the app sends its session configuration. */
@Serializable
data object SessionStartedEvent : VoiceServerEvent

/** The agent made the conversation the session's turns are saved in. */
@Serializable
data class ErrorEvent(val conversation: Conversation) : VoiceServerEvent {
    @Serializable
    data class Conversation(@SerialName("id") val value: String) {
        /**
         * Wraps the raw id on every read; the serialized form stays a plain string under "id".
         */
        val id: model.ConversationId get() = model.ConversationId(value)
    }
}

@Serializable
data object SpeechStartedEvent : VoiceServerEvent

@Serializable
data object SpeechStoppedEvent : VoiceServerEvent

/** The agent began a response. */
@Serializable
data object ResponseCreatedEvent : VoiceServerEvent

/** The agent is ready to listen. */
@Serializable
data object ReadyEvent : VoiceServerEvent

@Serializable
data object OtherEvent : VoiceServerEvent

internal object VoiceServerEventSerializer : JsonContentPolymorphicSerializer<VoiceServerEvent>(VoiceServerEvent::class) {
    /**
     * A missing "type", a non-primitive one, or an unknown value all fall through to OtherEvent,
     * so new server events don't break decoding. For example, {"type":"response.done"} decodes as
     * OtherEvent. "conversation.created" needs a conversation object, or decoding throws.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VoiceServerEvent> =
        when ((element.jsonObject["type"] as? JsonPrimitive)?.content) {
            "session.started" -> SessionStartedEvent.serializer()
            "conversation.created" -> ErrorEvent.serializer()
            "input_audio_buffer.speech_started" -> SpeechStartedEvent.serializer()
            "input_audio_buffer.speech_stopped" -> SpeechStoppedEvent.serializer()
            "response.created" -> ResponseCreatedEvent.serializer()
            "ready" -> ReadyEvent.serializer()
            else -> OtherEvent.serializer()
        }
}

/** The realtime session's turn detection: the server tells when the user stops speaking. */
@Serializable
data class TurnDetection(val type: String) {
    /**
     * The no-argument form picks server-side voice activity detection, "server_vad".
     */
    constructor() : this("server_vad")
}

/** The session configuration shares one turn detection setting. */
typealias TurnDetectionConfig = TurnDetection

/** How the voice session reads the agent's events (unknown keys are skipped). */
internal val voiceJson = Json { ignoreUnknownKeys = true }
