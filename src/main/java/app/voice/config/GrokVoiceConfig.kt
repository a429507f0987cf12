package app.voice.config

import app.voice.PersonalityConfig
import app.voice.VoiceConfig
import kotlinx.serialization.Serializable

/**
 * Voice mode's remote settings as `app.voice.GrokConfig` reads them: whether voice mode, the
 * latency display, token pre-fetch and the camera are on, the LiveKit token API and server, the
 * model's default session config (JSON), the connection sound and highlight gates, the offered
 * personalities and voices, and the ping and disconnect logging timeouts in milliseconds.
 */
@Serializable
data class GrokVoiceConfig(
    val enabled: Boolean = false,
    val latencyUIEnabled: Boolean = false,
    val tokenPreFetchEnabled: Boolean = false,
    val cameraEnabled: Boolean = false,
    val tokenApiUrl: String = "",
    val serverUrl: String = "",
    val defaultModelConfig: String = "",
    val connectionSoundEnabled: Boolean = false,
    val highlightEnabled: Boolean = false,
    val personalities: List<PersonalityConfig> = emptyList(),
    val voices: List<VoiceConfig> = emptyList(),
    val pingLoggingTimeoutMs: Int = 20000,
    val disconnectLoggingTimeoutMs: Int = 3000,
) {
    /** The voice screen shows its latency figures when the latency display is on. */
    val showDebugInfo: Boolean get() = latencyUIEnabled
}
