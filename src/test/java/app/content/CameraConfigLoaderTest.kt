/*
 * Checks that the camera config loader reads frame interval and compression quality from the
 * Statsig config. Each field falls back on its own to 1000 ms and quality 100, fractional numbers
 * are truncated, and values of the wrong type are ignored.
 */
package app.content

import app.di.AppGraph
import app.feedback.OfferKey
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraConfigLoaderTest {
    private fun load() = runBlocking { AppGraph.component.cameraConfigLoader.get().loadConfig() }

    @After
    fun dropOverrides() = Statsig.removeAllOverrides()

    @Test
    fun cameraFramesFollowTheRemoteConfigElseOnePerSecondAtFullQuality() {
        assertEquals(VoiceCameraConfig(1000, 100), load())

        // A fractional value is cut to whole milliseconds; a value of another type is ignored.
        Statsig.overrideConfig(OfferKey.ANDROID_VOICE_CAMERA_CONFIG.configName, mapOf(
            "frameUploadIntervalMs" to 500.9, "frameCompressionQuality" to "low",
        ))
        val config = load()
        // 500.9 truncates to 500, and the string quality "low" is ignored, so quality falls back
        // to 100.
        assertEquals(VoiceCameraConfig(500, 100), config)
        assertEquals("GrokVoiceCameraConfig(frameUploadIntervalMs=500, frameCompressionQuality=100)", config.toString())
    }
}
