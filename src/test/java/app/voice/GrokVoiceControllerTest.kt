/*
 * Tests the voice controller built by the app-wide graph, run under Robolectric against a
 * BackendStandIn started for each test. start() makes the voice config enabled through a Statsig
 * override, and controller() then waits until the controller has read that config. The tests drive
 * connect(), stop(), resume() and the settings toggle, and read the results from controller.state
 * and from the services Robolectric records as stopped. A signed-in user's token is checked
 * through the config API directly, because joining a room needs WebRTC's native library.
 */
package app.voice

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.PanelController
import app.di.AppGraph
import app.feedback.OfferKey
import com.statsig.androidsdk.Statsig
import app.result.ImageSuccess
import model.ConversationId
import java.util.Base64
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import ai.x.grok.voice.service.GrokVoiceService

/** The voice session's controller of the app-wide graph against the backend stand-in's token API. */
@RunWith(RobolectricTestRunner::class)
class GrokVoiceControllerTest {
    /**
     * Started in start() and closed in stop(), so each test gets its own backend.
     */
    private lateinit var standIn: BackendStandIn

    /** The voice screen's camera panel; its camera controller is still in pending/. */
    private val camera = object : PanelController {
        // Shared by getState() and getStateFlow() and never written, so the panel's state always
        // reads null.
        private val flow = MutableStateFlow<Any?>(null)
        override fun attachContext(context: Context) = Unit
        override fun bindLifecycle(owner: LifecycleOwner) = Unit
        override fun getState() = flow
        override fun getStateFlow() = flow
        // Returns at once, so nothing waiting on the camera ever suspends.
        override suspend fun awaitReady(owner: LifecycleOwner): Any? = Unit
        override fun setRange(j: Long, j2: Long) = Unit
        override fun setScale(f: Float) = Unit
        override fun setVisible(z: Boolean) = Unit
    }

    @Before
    fun start() {
        // stop() later clears the backend.grpc and backend.http system properties, so no backend
        // address carries over into the next test.
        standIn = BackendStandIn().start().pointAppHere()
        runBlocking { AppGraph.component.grokConfig.get().getGrokVoiceConfig() } // Statsig has started
        // Runs after the config fetch on the line above, so Statsig is up and the override
        // applies. With "enabled" set to true, controller() can wait for voice mode to be on.
        Statsig.overrideConfig(OfferKey.ANDROID_VOICE_CONFIG.configName, mapOf("enabled" to true))
    }

    @After
    fun stop() {
        // Removes the overrides first and then closes the backend and clears its properties, so
        // every test starts without them.
        Statsig.removeAllOverrides()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /** A controller whose voice config has been fetched (voice mode on). */
    private fun controller() = AppGraph.component.grokVoiceController(camera).also { controller ->
        AppGraph.waitFor { controller.state.value.config.mode.enabled }
    }

    /**
     * Signed out, connect() asks for a token, is refused, and stamps the refusal time; no room is
     * joined.
     */
    @Test
    fun signedOutTheTokenIsRefusedAndTheSessionStaysDisconnectedThenEnds() {
        val controller = controller()
        assertEquals(ConnectionState.Disconnected, controller.state.value.connectionState)

        controller.connect()
        // tokenErrorAt stays 0 until the refusal arrives, so a positive timestamp shows that the
        // request has finished.
        AppGraph.waitFor { controller.state.value.timingStats.tokenErrorAt > 0 }

        val state = controller.state.value
        assertNull(state.token)
        // With no granted token there is no request id either, only the empty string.
        assertEquals("", state.tokenRequestId)
        assertEquals(ConnectionState.Disconnected, state.connectionState)

        // Leaving the screen ends the session: its foreground service is stopped a while later.
        controller.stop()
        val app = shadowOf(AppGraph.application)
        // The stop is delayed, so the test polls the shadow application until the service stopped
        // last is GrokVoiceService.
        AppGraph.waitFor { app.nextStoppedService?.component?.className == GrokVoiceService::class.java.name }
    }

    /**
     * resume() straight after stop() cancels the delayed stop, so no service is stopped.
     */
    @Test
    fun comingBackBeforeTheDelayKeepsTheSession() {
        val controller = controller()
        controller.stop()
        controller.resume()
        // Sleeps on real time past the delay, because the test checks that something did not
        // happen.
        Thread.sleep(9_000) // past stop()'s 8 s
        assertNull(shadowOf(AppGraph.application).nextStoppedService)
    }

    // A signed-in connect goes on to join the room, which needs WebRTC's native library: no room
    // connects under Robolectric, so the token for a user is asked of the config API itself.
    @Test
    fun aSignedInUserGetsARoomTokenForTheRoomAsked() {
        val api = AppGraph.component.voiceConfigApi.get()
        // Asks for room "room-1" for user "user-7" with "{}" as the settings JSON.
        val result = runBlocking { api.requestToken(ConversationId("room-1"), SessionSettings("user-7", "{}"), 2) }

        val token = (result as ImageSuccess).value
        assertTrue(token.requestId.isNotEmpty())
        // A JWT is three base64url parts joined by dots; the second part, index 1, is the JSON
        // claims.
        val claims = String(Base64.getUrlDecoder().decode(token.token.split(".")[1]))
        // The claims are the failure message, so a mismatch shows what the token held.
        assertTrue(claims, claims.contains("\"sub\":\"user-7\"") && claims.contains("\"room\":\"room-1\""))
    }

    /**
     * settingsVisible starts false, and each onSettingsToggled() flips it.
     */
    @Test
    fun theSettingsPanelTogglesInTheStateTheScreenReads() {
        val controller = controller()
        assertFalse(controller.state.value.settingsVisible)
        controller.onSettingsToggled()
        assertTrue(controller.state.value.settingsVisible)
        controller.onSettingsToggled()
        assertFalse(controller.state.value.settingsVisible)
    }
    // The voice coroutines, driven directly (signed out, so no token is granted and no room joined).
    @Test
    fun resumingAFullyDisconnectedSessionConnectsAgain() {
        val controller = controller()
        // Invokes the coroutine on a controller that is still disconnected; it connects again, and
        // the refused token stamps tokenErrorAt just as connect() does.
        runBlocking { ResumeVoiceSessionCoroutine(controller)() }
        AppGraph.waitFor { controller.state.value.timingStats.tokenErrorAt > 0 }
    }
}
