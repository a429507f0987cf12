/*
 * Drives a GrokVoiceController, built by hand with a recording analytics tracker, through
 * VoiceEventCollector, one collector per emitted value. The collector's kind picks the handler. In
 * these tests, 0 takes (new, previous) room connection states, 2 takes data events from the room,
 * and 4 takes a (room state, agent present, connecting) triple. Each handler writes
 * controller.state and may send analytics events, which the tests compare in order. The speak hint
 * and the vision update are checked on the same controller.
 */
package app.voice

import app.actions.PanelController
import app.chat3.StateHolder
import app.di.AppGraph
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.livekit.rtc.RoomConnectionState
import app.permissions.PermissionRequester
import app.rooms.RoomClient
import app.service.ServiceLauncher
import app.session.Reconnector
import app.session.SettingsStore
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import livekit.LivekitModels
import model.ConversationId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The voice session's handling of the room (VoiceEventCollector, as the controller hands it the
 * room's events and state), and the vision update. No room is joined: WebRTC's native library
 * can't load here, so the events are handed over as the room would send them.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceEventCollectorTest {
    /** Every event the controller sends, with its properties. */
    private class RecordingTracker : AnalyticsTracker {
        /**
         * A copy-on-write list lets a test read the events while the controller's coroutines may
         * still be adding to them.
         */
        val events = CopyOnWriteArrayList<Pair<AnalyticsEvent, Map<String, String>?>>()
        /**
         * Never emits; none of these tests reads screen events.
         */
        override val screenEvents = MutableSharedFlow<String>()
        /**
         * Keeps only the event and its properties. value and statsigOnly are dropped, so the
         * assertions compare (event, properties) pairs.
         */
        override fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>?, value: Double?, statsigOnly: Boolean) {
            events += event to properties
        }
        /**
         * Events sent by name are not recorded, so they never show up in the assertions.
         */
        override fun trackEventByName(eventString: String, properties: Map<String, String>?, statsigOnly: Boolean) = Unit
        override fun startFeedTimer() = Unit
        override fun startUamsTimer(background: Boolean) = Unit
        override fun trackFeedActive() = Unit
        override fun startScreenTimer(screen: String) = Unit
        override fun trackScreenElapsed(screen: String) = Unit
        override fun trackUamsActive(background: Boolean) = Unit
        override fun openIntercomHome() = Unit
        override fun openMessageComposer(text: String) = Unit
    }

    private val analytics = RecordingTracker()
    /**
     * SupervisorJob keeps one failed child from cancelling the controller's other work. The scope
     * is cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /** A session's controller as the graph makes one, reporting to [analytics]. */
    private val controller: GrokVoiceController = AppGraph.component.run {
        // Built directly rather than through the graph, so the controller reports to analytics and
        // runs on this test's scope. No camera panel is passed, and the Reconnector shares the
        // same scope and tracker.
        GrokVoiceController(
            context, scope, Dispatchers.IO, analytics, voiceConfigApi.get(), activeConversationState.get() as StateHolder,
            subscriptionRepository.get(), credentialsRepository.get(), ServiceLauncher(context), null as PanelController?,
            SettingsStore(), Reconnector(scope, analytics), RoomClient(context), PermissionRequester(permissionChecker.get()),
        )
    }

    /**
     * Cancelling the scope stops the controller's and the Reconnector's coroutines, so none of
     * them outlives the test.
     */
    @After
    fun stop() = scope.cancel()

    // The events name their room; none is read, and one can't be made here (its engine is native).
    private val room = Class.forName("sun.misc.Unsafe").let { type ->
        val unsafe = type.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance makes a Room without running any constructor, so all of its fields keep
        // default values. It only serves as the room the events refer to.
        type.getMethod("allocateInstance", Class::class.java).invoke(unsafe, Room::class.java) as Room
    }

    /**
     * Builds a DataReceived event with no participant and no encryption. It is on the agent's
     * topic unless another topic is given.
     */
    private fun data(json: String, topic: String = "realtime_server_events") =
        RoomEvent.DataReceived(room, json.toByteArray(), null, topic, LivekitModels.Encryption.Type.NONE)

    /**
     * A fresh collector per value, run to completion with runBlocking, so the state can be
     * asserted straight after emit returns.
     */
    private fun emit(kind: Int, value: Any?) = runBlocking { VoiceEventCollector(controller, kind).emit(value) }

    @Test
    fun theAgentsEventsOnItsTopicSetTheConversationAndTheResponse() {
        // Sets conversationId to the id inside "conversation". The response event that follows is
        // on another topic and is ignored.
        emit(2, data("""{"type":"conversation.created","conversation":{"id":"c-1"}}"""))
        emit(2, data("""{"type":"response.created"}""", topic = "other"))
        assertEquals(ConversationId("c-1"), controller.state.value.conversationId)
        assertFalse(controller.state.value.responseCreated)

        // Only on the agent's topic does response.created set responseCreated and report
        // VOICE_MODE_RESPONSE_CREATED.
        emit(2, data("""{"type":"response.created"}"""))
        emit(2, data("""{"type":"input_audio_buffer.speech_started"}"""))
        // An unknown type changes no state and sends no event, so the list below ends with the
        // spoken event.
        emit(2, data("""{"type":"something.new"}"""))
        assertTrue(controller.state.value.responseCreated)
        // "none" is reported because no personality or voice was chosen, and the request id is ""
        // because no token was granted.
        assertEquals(
            listOf(
                AnalyticsEvent.VOICE_MODE_RESPONSE_CREATED to mapOf("personality" to "none", "voice" to "none", "token_request_id" to ""),
                AnalyticsEvent.VOICE_MODE_USER_SPOKEN to mapOf("token_request_id" to ""),
            ),
            analytics.events.toList(),
        )
    }

    @Test
    fun theRoomsDropKeepsTheConversationOnlyAfterAResponseAndIsReportedUnintentional() {
        // The pair is (new, previous). Moving from Connecting to Connected stamps connectedAt.
        emit(0, RoomConnectionState.Connected to RoomConnectionState.Connecting)
        assertTrue(controller.state.value.timingStats.connectedAt > 0)

        controller.state.update { it.copy(conversationId = ConversationId("c-2"), responseCreated = true) }
        // Dropping from Connected after a response keeps the conversation, clears responseCreated,
        // resets connectedAt to 0 and reports the drop as unintentional.
        emit(0, RoomConnectionState.Disconnected to RoomConnectionState.Connected)
        assertEquals(ConversationId("c-2"), controller.state.value.conversationId)
        assertFalse(controller.state.value.responseCreated)
        assertEquals(0L, controller.state.value.timingStats.connectedAt)
        assertEquals(listOf(AnalyticsEvent.VOICE_MODE_DISCONNECTED to mapOf("source" to "unintentional")), analytics.events.toList())

        // Without a response the conversation goes; a first state with no previous one reports nothing.
        emit(0, RoomConnectionState.Disconnected to null)
        // responseCreated was cleared by the previous drop, so this disconnect removes the
        // conversation. It has no previous state, so no second event is sent.
        assertNull(controller.state.value.conversationId)
        assertEquals(1, analytics.events.size)
    }

    @Test
    fun theRoomsStateBecomesTheSessionsOnceTheAgentIsThere() {
        // Emits one triple and returns the session's connection state that results from it.
        fun state(room: RoomConnectionState, agent: Boolean, connecting: Boolean): ConnectionState {
            emit(4, Triple(room, agent, connecting))
            return controller.state.value.connectionState
        }
        // A connected room without the agent is still Connecting; with the agent it becomes
        // Connected.
        assertEquals(ConnectionState.Connecting, state(RoomConnectionState.Connected, agent = false, connecting = false))
        assertEquals(ConnectionState.Connected, state(RoomConnectionState.Connected, agent = true, connecting = false))
        // The connecting flag gives Connecting even though the room reads Disconnected.
        assertEquals(ConnectionState.Connecting, state(RoomConnectionState.Disconnected, agent = true, connecting = true))
        assertEquals(ConnectionState.Reconnecting, state(RoomConnectionState.Reconnecting, agent = true, connecting = false))
        // With neither the room nor the flag in progress, the session is Disconnected.
        assertEquals(ConnectionState.Disconnected, state(RoomConnectionState.Disconnected, agent = false, connecting = false))
    }

    @Test
    fun theSpeakHintShowsOnlyWhileTheUserMaySpeak() {
        // The hint is derived asynchronously from the state, so the test waits for it to turn on
        // and then off after muting.
        AppGraph.waitFor { controller.state.value.displaySpeakIndication }
        controller.state.update { it.copy(microphoneMuted = true) }
        AppGraph.waitFor { !controller.state.value.displaySpeakIndication }
        // Unmuted again but with the assistant speaking, the hint stays off. This can't be waited
        // for, so the test sleeps 200 ms and then checks.
        controller.state.update { it.copy(microphoneMuted = false, activeSpeaker = Speaker.Assistant) }
        Thread.sleep(200)
        assertFalse(controller.state.value.displaySpeakIndication)
    }

    @Test
    fun turningVisionOnTellsTheSessionAndCountsTheCamera() {
        // Turning vision on reports the setting change and then VOICE_MODE_CAMERA_ENABLED; turning
        // it off reports only the setting change.
        runBlocking { VisionUpdateCoroutine(controller, true).run() }
        runBlocking { VisionUpdateCoroutine(controller, false).run() }
        assertEquals(
            listOf(
                AnalyticsEvent.VOICE_MODE_CHANGED_SETTING to mapOf("setting_type" to "vision_update", "enabled" to "true", "token_request_id" to ""),
                AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED to mapOf("token_request_id" to ""),
                AnalyticsEvent.VOICE_MODE_CHANGED_SETTING to mapOf("setting_type" to "vision_update", "enabled" to "false", "token_request_id" to ""),
            ),
            analytics.events.toList(),
        )
    }
}
