/*
 * Loads the voice configuration through the app-wide graph, first with no remote values and then
 * with Statsig config and gate overrides. The tests check the defaults, the values read, the
 * entries dropped, and the error raised on a field of the wrong type.
 */
package app.voice

import app.di.AppGraph
import app.feedback.FeatureGate
import app.feedback.OfferKey
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GrokConfigTest {
    /**
     * Each call fetches the config holder from the graph and runs its suspending load to
     * completion on the test thread.
     */
    private fun load() = runBlocking { AppGraph.component.grokConfig.get().getGrokVoiceConfig() }

    /**
     * Statsig overrides are set on the process-wide client, so they are removed after every test
     * to keep tests independent.
     */
    @After
    fun dropOverrides() = Statsig.removeAllOverrides()

    @Test
    fun withoutRemoteValuesVoiceModeRunsOnItsDefaults() {
        val config = load()
        assertFalse(config.enabled)
        assertFalse(config.cameraEnabled)
        assertEquals("https://voice.example/rest/livekit/tokens", config.tokenApiUrl)
        assertEquals("wss://livekit.voice.example", config.serverUrl)
        assertTrue(config.defaultModelConfig.contains("server_vad"))
        assertEquals(20000, config.pingLoggingTimeoutMs)
        assertEquals(3000, config.disconnectLoggingTimeoutMs)
        assertEquals(emptyList<Any>(), config.personalities)
        assertEquals(emptyList<Any>(), config.voices)
    }

    @Test
    fun remoteValuesAndGatesAreReadAndIncompleteEntriesSkipped() {
        load() // Statsig has started
        Statsig.overrideConfig(OfferKey.ANDROID_VOICE_CONFIG.configName, mapOf(
            "enabled" to true, "cameraEnabled" to true, "livekitServerUrl" to "wss://rtc.test",
            "pingLoggingTimeoutMs" to 5000.7,
        ))
        Statsig.overrideConfig(OfferKey.VIDEO_MODE_CONFIG.configName, mapOf(
            "personalities" to listOf(
                mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "Help.", "kids" to true),
                mapOf("id" to "no-prompt", "title" to "No prompt"),
                "not a map",
            ),
            "voices" to listOf(
                mapOf("id" to "eve", "name" to "Eve", "description" to "Calm", "prompt" to "Speak."),
                mapOf("id" to "ara", "name" to "Ara", "prompt" to "Speak."),
            ),
        ))
        Statsig.overrideGate(FeatureGate.ANDROID_VOICE_CONNECTION_SOUND_ENABLED.gateName, true)

        val config = load()
        assertTrue(config.enabled && config.cameraEnabled && config.connectionSoundEnabled)
        // No highlight gate is overridden, so highlighting stays off.
        assertFalse(config.highlightEnabled)
        assertEquals("wss://rtc.test", config.serverUrl)
        // The value 5000.7 comes back as 5000: the fraction is dropped, not rounded up.
        assertEquals(5000, config.pingLoggingTimeoutMs)
        // Of the personalities, only the complete entry survives; the one without a prompt and the
        // plain string are skipped. Of the voices, ara has no description and is left out.
        assertEquals(listOf(PersonalityConfig("assistant", "Help.", "Assistant", false, false, true)), config.personalities)
        assertEquals(listOf(VoiceConfig("eve", "Eve", "Calm", false, "Speak.")), config.voices)

        // A voice value of the wrong type is an error, not a skipped entry.
        Statsig.overrideConfig(OfferKey.VIDEO_MODE_CONFIG.configName, mapOf(
            "voices" to listOf(mapOf("id" to "eve", "name" to 7, "description" to "Calm", "prompt" to "Speak.")),
        ))
        assertThrows(ClassCastException::class.java) { load() }
    }
}
