package app.voice

import app.voice.config.VoiceConfig
import kotlinx.serialization.Serializable

/**
 * Where the voice session stands. The voice screen labels a state by its position: the second
 * (Connected: listening, muted or responding) and the fourth (Connecting).
 */
@Serializable
enum class ConnectionState { Disconnected, Connected, Reconnecting, Connecting, MissingPermission }

/** Who speaks now. */
@Serializable
enum class Speaker { User, Assistant }

/**
 * When each step of a session happened (wall-clock milliseconds; 0 = not yet): the connect asked,
 * the token refused, the room joined, the first speech token, the room's connection up.
 */
@Serializable
data class TimingStats(
    val connectAt: Long = 0L,
    val tokenErrorAt: Long = 0L,
    val initializedAt: Long = 0L,
    val ttsTokenAt: Long = 0L,
    val connectedAt: Long = 0L,
)

/** A personality the picker offers. */
@Serializable
data class PersonalityId(
    val id: String,
    val defaultName: String,
    val selected: Boolean,
    val kids: Boolean,
    val searchEnabled: Boolean,
    val shoppingEnabled: Boolean,
)

/** A voice offered is one the voice picker offers. */
typealias Voice = VoiceOption

/** A voice the picker offers (an allowed one of the voice config's), and whether it is the one chosen. */
@Serializable
data class VoiceOption(
    val id: String,
    val name: String,
    val description: String,
    val selected: Boolean,
    val disablePersonalities: Boolean,
)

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
