package app.voice

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; property names are the serialized keys.
 */
@Serializable
data class SessionUpdate(
    val voice: String? = null,
    val enable_search: Boolean? = null,
    val turn_detection: TurnDetection? = null,
    val instructions: String? = null,
    val enable_vision: Boolean? = null,
)
