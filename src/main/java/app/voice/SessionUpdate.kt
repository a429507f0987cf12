package app.voice

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; SessionUpdateSerializer writes each under its wire key (enable_search, ...).
 */
@Serializable(with = SessionUpdateSerializer::class)
data class SessionUpdate(
    val voice: String? = null,
    val enableSearch: Boolean? = null,
    val turnDetection: TurnDetection? = null,
    val instructions: String? = null,
    val enableVision: Boolean? = null,
)
