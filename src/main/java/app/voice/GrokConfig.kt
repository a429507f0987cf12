/*
 * Builds a GrokVoiceConfig from two remote config blobs and two feature gates in the repository.
 * Flags, endpoints, timeouts and the default model JSON come from the voice config blob, while
 * both the personality and the voice lists come from the video mode blob. List entries that lack
 * required string fields are dropped. The finished config is logged to loggers at Debug level or
 * finer and then returned. Each call reads the repository again and caches nothing.
 */
package app.voice

import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate
import app.feedback.OfferKey
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.voice.config.GrokVoiceConfig

public class GrokConfig(private val config: FeatureConfigRepository) {
    public suspend fun getGrokVoiceConfig(): GrokVoiceConfig {
        // Both blobs are fetched first; personalityKeys supplies the voices list as well as the
        // personalities.
        val localKeys = config.getConfig(OfferKey.ANDROID_VOICE_CONFIG)
        val personalityKeys = config.getConfig(OfferKey.VIDEO_MODE_CONFIG)
        val enabled = localKeys.getBoolean("enabled")
        val cameraEnabled = localKeys.getBoolean("cameraEnabled")
        val tokenPreFetchEnabled = localKeys.getBoolean("tokenPreFetchEnabled")
        val latencyUIEnabled = localKeys.getBoolean("latencyUIEnabled")
        // getString gives a nullable result even when a default is passed, so the same default is
        // repeated after the elvis operator; a change to one must be made to both.
        val configuredTokenApiUrl = localKeys.getString("livekitTokenApiUrl", "https://voice.example/rest/livekit/tokens")
        val tokenApiUrl = configuredTokenApiUrl ?: "https://voice.example/rest/livekit/tokens"
        val configuredServerUrl = localKeys.getString("livekitServerUrl", "wss://livekit.voice.example")
        val serverUrl = configuredServerUrl ?: "wss://livekit.voice.example"
        // The gates are read through checkGate rather than from either blob, so they can be
        // switched apart from the config values.
        val connectionSoundEnabled = config.checkGate(FeatureGate.ANDROID_VOICE_CONNECTION_SOUND_ENABLED)
        val highlightEnabled = config.checkGate(FeatureGate.ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED)
        val personalityEntries = personalityKeys.getList("personalities")
        val personalities = ArrayList<PersonalityConfig>()
        for (entry in personalityEntries) {
            // as? only checks that the entry is a Map; the key and value types are not checked at
            // runtime, and entries that are not maps are skipped.
            val map = entry as? Map<String, Any>
            var personality: PersonalityConfig? = null
            if (map != null) {
                val personalityId = map["id"] as? String
                val title = map["title"] as? String
                val prompt = map["prompt"] as? String
                val enableSearch = map["enableSearch"] as? Boolean
                val mature = map["mature"] as? Boolean
                val kids = map["kids"] as? Boolean
                // An entry needs id, title and prompt as strings; for example
                // {"id":"a","title":"T","prompt":"p"} gives a personality with all three flags
                // false, while a numeric id makes as? return null and the entry is dropped.
                if (personalityId != null && title != null && prompt != null) {
                    // The constructor takes its arguments in the order enableSearch, mature, id,
                    // prompt, kids, title, which is not the order they are read.
                    personality = PersonalityConfig(enableSearch ?: false, mature ?: false, personalityId, prompt, kids ?: false, title)
                }
            }
            if (personality != null) {
                personalities.add(personality)
            }
        }
        // The logging timeouts are in milliseconds and fall back to 20000 and 3000 when absent.
        val pingLoggingTimeoutMs = localKeys.getInt("pingLoggingTimeoutMs", 20000)
        val disconnectLoggingTimeoutMs = localKeys.getInt("disconnectLoggingTimeoutMs", 3000)
        val voiceEntries = personalityKeys.getList("voices")
        val voices = java.util.ArrayList<VoiceConfig>()
        for (entry in voiceEntries) {
            val map = entry as? Map<String, Any>
            var voice: VoiceConfig? = null
            if (map != null) {
                // These use a plain cast to a nullable type, so a missing key gives null but a
                // value of the wrong type throws ClassCastException, unlike the as? reads in the
                // personality loop.
                val voiceId = map["id"] as String?
                val name = map["name"] as String?
                val description = map["description"] as String?
                val disablePersonalities = map["disablePersonalities"] as Boolean?
                val prompt = map["prompt"] as String?
                if (voiceId != null && name != null && description != null && prompt != null) {
                    voice = VoiceConfig(voiceId, name, description, disablePersonalities ?: false, prompt)
                }
            }
            if (voice != null) {
                voices.add(voice)
            }
        }
        // The built-in default model config is a JSON text, and it is repeated in full as the
        // fallback on the next line.
        val defaultModelConfig = localKeys.getString("defaultModelConfig", "{\\\"voice\\\": \\\"eve\\\",\n            \\\"enable_search\\\": true,\n            \\\"turn_detection\\\": { \\\"type\\\": \\\"server_vad\\\" },\n            \\\"instructions\\\": \\\"You are Grok, a smart and helpful AI assistant created by Example Labs.\n            You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.\n            You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and\n            responding in multiple languages. You’re a helpful AI assistant that helps get things done. Never use commands\n            and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,\n            so keep your responses brief. Never include slang or clichés ('digital realm', 'chillin', 'yo', 'vibin'). You are\n            only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English\n            accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,\n            crystalline clarity that evokes deep, bittersweet emotion.\\\"}")
        val config = GrokVoiceConfig(enabled, latencyUIEnabled, tokenPreFetchEnabled, cameraEnabled, tokenApiUrl, serverUrl, defaultModelConfig ?: "{\\\"voice\\\": \\\"eve\\\",\n            \\\"enable_search\\\": true,\n            \\\"turn_detection\\\": { \\\"type\\\": \\\"server_vad\\\" },\n            \\\"instructions\\\": \\\"You are Grok, a smart and helpful AI assistant created by Example Labs.\n            You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.\n            You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and\n            responding in multiple languages. You’re a helpful AI assistant that helps get things done. Never use commands\n            and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,\n            so keep your responses brief. Never include slang or clichés ('digital realm', 'chillin', 'yo', 'vibin'). You are\n            only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English\n            accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,\n            crystalline clarity that evokes deep, bittersweet emotion.\\\"}", connectionSoundEnabled, highlightEnabled, personalities, voices, pingLoggingTimeoutMs, disconnectLoggingTimeoutMs)
        // Loggers are kept when their level compares at or below Debug in LogLevel's ordering, and
        // each one receives the whole config through its string form, prompts included.
        val loggers = LoggerRegistry.loggers.values.filter { value -> value.level().compareTo(LogLevel.Debug) <= 0 }
        for (logger in loggers) {
            logger.log(null, "GrokConfig.getGrokVoiceConfig: " + config)
        }
        return config
    }

    public companion object
}
