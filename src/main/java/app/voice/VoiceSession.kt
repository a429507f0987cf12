package app.voice

import app.voice.config.VoiceConfig
import kotlinx.serialization.Serializable

/** Where the voice session stands. */
@Serializable
enum class ConnectionState { Disconnected, Connecting, Connected, Reconnecting, MissingPermission }

/** Who speaks now. */
@Serializable
enum class Speaker { User, Assistant }

/**
 * When each step of a session happened (wall-clock milliseconds; 0 = not yet): the connect asked,
 * the token refused, the room joined, the first speech token.
 */
@Serializable
data class TimingStats(
    val connectAt: Long = 0L,
    val tokenErrorAt: Long = 0L,
    val initializedAt: Long = 0L,
    val ttsTokenAt: Long = 0L,
)

/** A personality the picker offers. */
data class PersonalityId(
    val id: String,
    val defaultName: String,
    val selected: Boolean,
    val kids: Boolean,
    val searchEnabled: Boolean,
    val shoppingEnabled: Boolean,
)

/** A voice offered is one of the voice config's entries. */
typealias Voice = app.voice.VoiceConfig

/** The voice gateway's word that the session started on the room. */
data class SessionStarted(val sessionId: String)

/**
 * What a session runs with: the user, the model's session config (JSON, from the voice config),
 * and the personality and voice chosen. Sent with the token request and published to the room.
 */
@Serializable
data class SessionSettings(
    val userId: String?,
    val sessionConfig: String,
    val personality: String? = null,
    val voice: String? = null,
)

/** The settings of a session for [userId] under [config]. */
internal fun sessionSettings(config: VoiceConfig, userId: String?) =
    SessionSettings(userId, config.defaultModelConfig)
