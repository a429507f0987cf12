package app.voice

import kotlinx.serialization.Serializable

/**
 * Holds one voice entry that GrokConfig builds from remote config, and it can be serialized with
 * kotlinx.serialization.
 */
@Serializable
public data class VoiceConfig(
    val id: String,
    val name: String,
    val description: String,
    val disablePersonalities: Boolean,
    val prompt: String,
)
