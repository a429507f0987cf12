/*
 * Wraps a fetched stream config together with the lists the pickers show, and exposes the stream's
 * switches and URLs through getters that read it on every access. The from factory builds a filled
 * config: it marks each personality whose id equals the given one, none when that id is null, and
 * takes its voices from filterVoices.
 */
package app.voice.config

import app.voice.PersonalityId
import app.voice.VoiceOption
import app.voice.filterVoices
import kotlinx.serialization.Serializable

/**
 * The voice config a session runs under (fetched by `app.backend.VoiceConfigApi` from
 * [GrokVoiceConfig], its [stream]), with the personalities and voices the pickers offer, the
 * chosen one of each marked; the default, before the fetch, keeps voice mode off.
 */
@Serializable
data class VoiceConfig(
    val stream: GrokVoiceConfig = GrokVoiceConfig(),
    val personalities: List<PersonalityId> = emptyList(),
    val voices: List<VoiceOption> = emptyList(),
) {
    /**
     * Each access builds a new Mode or Features; as data classes they still compare equal when
     * their flag matches.
     */
    val mode: Mode get() = Mode(stream.enabled)
    val features: Features get() = Features(stream.cameraEnabled)
    val tokenApiUrl: String get() = stream.tokenApiUrl
    val serverUrl: String get() = stream.serverUrl
    val defaultModelConfig: String get() = stream.defaultModelConfig

    data class Mode(val enabled: Boolean)

    data class Features(val cameraEnabled: Boolean)

    companion object {
        /** [config] with its personalities and allowed voices offered, [personality] and [voice] (ids) chosen. */
        fun from(config: GrokVoiceConfig, personality: String? = null, voice: String? = null) = VoiceConfig(
            config,
            config.personalities.map { PersonalityId(it.id, it.title, it.id == personality, it.kids, it.enableSearch, false) },
            filterVoices(voice, config.voices),
        )
    }
}
