package app.voice.config

import kotlinx.serialization.Serializable

/**
 * The voice config a session runs under (fetched by `app.backend.VoiceConfigApi` from
 * [GrokVoiceConfig]); the default, before the fetch, keeps voice mode off.
 */
@Serializable
data class VoiceConfig(
    val mode: Mode = Mode(),
    val features: Features = Features(),
    val tokenApiUrl: String = "",
    val serverUrl: String = "",
    val defaultModelConfig: String = "",
) {
    @Serializable
    data class Mode(val enabled: Boolean = false)

    @Serializable
    data class Features(val cameraEnabled: Boolean = false)

    companion object {
        fun from(config: GrokVoiceConfig) = VoiceConfig(
            Mode(config.enabled), Features(config.cameraEnabled), config.tokenApiUrl, config.serverUrl,
            config.defaultModelConfig,
        )
    }
}
