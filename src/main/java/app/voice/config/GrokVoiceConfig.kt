package app.voice.config

import app.voice.PersonalityConfig
import app.voice.VoiceConfig

/**
 * Voice mode's remote settings as `app.voice.GrokConfig` reads them: whether voice mode, the
 * latency display, token pre-fetch and the camera are on, the LiveKit token API and server, the
 * model's default session config (JSON), the connection sound and highlight gates, the offered
 * personalities and voices, and the ping and disconnect logging timeouts in milliseconds.
 */
data class GrokVoiceConfig(
    val enabled: Boolean,
    val latencyUIEnabled: Boolean,
    val tokenPreFetchEnabled: Boolean,
    val cameraEnabled: Boolean,
    val tokenApiUrl: String,
    val serverUrl: String,
    val defaultModelConfig: String,
    val connectionSoundEnabled: Boolean,
    val highlightEnabled: Boolean,
    val personalities: List<PersonalityConfig>,
    val voices: List<VoiceConfig>,
    val pingLoggingTimeoutMs: Int,
    val disconnectLoggingTimeoutMs: Int,
)
