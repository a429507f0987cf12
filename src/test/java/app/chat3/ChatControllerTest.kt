package app.chat3

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.feedback.FeatureGate
import app.haptics.StoredHapticSettings
import com.statsig.androidsdk.Statsig
import app.di.AppGraph
import kotlinx.coroutines.runBlocking
import model.ConversationId
import okhttp3.HttpUrl.Companion.toHttpUrl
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

/** The app-wide graph's chat controller against the backend stand-in on free ports. */
@RunWith(RobolectricTestRunner::class)
class ChatControllerTest {
    private lateinit var standIn: BackendStandIn
    private lateinit var chat: ChatController
    /**
     * The app-wide active conversation, cast to StateHolder to reach its writable primary value.
     */
    private val active get() = AppGraph.component.activeConversationState.get() as StateHolder

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        // Leaves no conversation active from an earlier test.
        active.primary.value = null
        // This controller is closed in stop(); the reload test takes another one from the same
        // provider and closes that one itself.
        chat = AppGraph.component.chatController.get()
    }

    @After
    fun stop() {
        chat.close()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /** Runs the main looper until [done] holds for the chat's state (at most thirty seconds). */
    private fun awaitState(done: (ChatUiState) -> Boolean): ChatUiState {
        val end = System.currentTimeMillis() + 30_000
        while (!done(chat.uiState.value)) {
            // On timeout the failure message lists each thread's top twelve frames, showing where
            // the chat is stuck.
            check(System.currentTimeMillis() < end) {
                "chat state stayed ${chat.uiState.value}\n" + Thread.getAllStackTraces().entries.joinToString("\n") { (t, s) ->
                    "${t.name}: " + s.take(12).joinToString(" < ")
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return chat.uiState.value
    }

    /**
     * True when the chat holds exactly that many turns and the last reply has finished with a
     * modelResponse.
     */
    private fun replied(state: ChatUiState, turns: Int) =
        state.messages.size == turns && state.messages.last().agentMessage?.modelResponse != null

    @Test
    fun sendingAMessageStreamsTheReplyIntoANewConversation() {
        chat.sendMessage("tell me about tides")
        val state = awaitState { replied(it, 1) }

        val item = state.messages.single()
        assertEquals("tell me about tides", item.userMessage.message)
        assertEquals("tell me about tides", item.agentMessage!!.message)
        assertFalse(state.isLoading)
        // The new conversation's id also becomes the graph's active conversation.
        val conversation = state.conversationId!!
        assertEquals(conversation, active.primary.value)
        // The state's response id is the latest reply's id.
        assertEquals(item.agentMessage!!.modelResponse!!.response_id, state.responseId)

        // A second send continues the same conversation.
        chat.sendMessage("and the moon")
        val next = awaitState { replied(it, 2) }
        assertEquals(conversation, next.conversationId)
        assertEquals("and the moon", next.messages.last().agentMessage!!.message)
    }

    @Test
    fun aConversationReloadsWithTheTurnsKeptInThisProcess() {
        chat.sendMessage("remember this")
        val sent = awaitState { replied(it, 1) }

        // A second controller with its own state, so the turns it shows come from loading and not
        // from the sender's memory.
        val reader = AppGraph.component.chatController.get()
        try {
            reader.loadConversation(sent.conversationId!!)
            val end = System.currentTimeMillis() + 30_000
            // Waits for loading to end; on timeout the single() call below fails instead.
            while (reader.uiState.value.isLoading && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val item = reader.uiState.value.messages.single()
            assertEquals(listOf("remember this", "remember this"), listOf(item.userMessage.message, item.agentMessage!!.message))
        } finally {
            reader.close()
        }
    }

    @Test
    fun aTurnTheBackendRefusesEndsTheStreamWithAnErrorOnTheTurn() {
        // The conversation shown, which the turn continues.
        chat._uiState.value = chat._uiState.value.copy(conversationId = ConversationId("no-such-conversation"))
        chat.sendMessage("hello")
        // Waits for an error on the last turn instead of a reply.
        val state = awaitState { it.messages.lastOrNull()?.error != null }

        assertFalse(state.isStreaming)
        assertFalse(state.isLoading)
        val item = state.messages.single()
        assertEquals("hello", item.userMessage.message)
        // There is no model response, and the error has no action, unlike the RETRY that an
        // unreachable backend gets.
        assertNull(item.agentMessage?.modelResponse)
        assertNull(item.error!!.action)
    }

    @Test
    fun aRefusalWhoseMessageHoldsAPercentSignLeavesTheChatAnswering() {
        // The refused conversation id holds a percent sign, which ends up in the refusal's
        // message.
        chat._uiState.value = chat._uiState.value.copy(conversationId = ConversationId("50%-off"))
        chat.sendMessage("hello")
        awaitState { it.messages.lastOrNull()?.error != null }

        // With no conversation id the next send starts a new conversation, which shows the
        // controller still answers.
        chat._uiState.value = chat._uiState.value.copy(conversationId = null)
        chat.sendMessage("still there")
        val last = awaitState { it.messages.last().userMessage.message == "still there" && it.messages.last().agentMessage?.modelResponse != null }
        assertEquals("still there", last.messages.last().agentMessage!!.message)
    }

    @Test
    fun anUnreachableBackendOffersARetryAndRegeneratingSendsTheTurnAgain() {
        val grpcPort = System.getProperty("backend.grpc")!!.toHttpUrl().port
        val httpPort = System.getProperty("backend.http")!!.toHttpUrl().port
        standIn.close()
        chat.sendMessage("hello")
        val error = awaitState { it.messages.lastOrNull()?.error != null }.messages.single().error!!
        // A connection failure offers RETRY.
        assertEquals(CtaType.RETRY, error.action)

        standIn = BackendStandIn().start(grpcPort, httpPort)
        // Regenerate sends the failed turn again; the item stays a single turn and loses its
        // error.
        chat.regenerate()
        val item = awaitState { replied(it, 1) }.messages.single()
        assertEquals(listOf("hello", "hello"), listOf(item.userMessage.message, item.agentMessage!!.message))
        assertNull(item.error)
    }

    @Test
    fun repliesCutOffMidStreamLeaveTheBackendReachable() {
        // Six long prompts, each cancelled as soon as its reply starts, so every stream ends
        // partway through.
        repeat(6) { turn ->
            val long = (1..40).joinToString(" ") { "turn$turn-word$it" }
            chat.sendMessage(long)
            awaitState { it.messages.lastOrNull()?.userMessage?.message == long && it.messages.last().agentMessage != null }
            chat.job?.cancel()
        }
        chat.sendMessage("still there")
        // Any number of turns may remain; only the last must be the new prompt with a finished
        // reply.
        val last = awaitState { it.messages.last().userMessage.message == "still there" && replied(it, it.messages.size) }
        assertEquals("still there", last.messages.last().agentMessage!!.message)
    }

    @Test
    fun anUnknownConversationReloadsEmpty() {
        chat.loadConversation(ConversationId("no-such-conversation"))
        val state = awaitState { !it.isLoading }
        assertTrue(state.messages.isEmpty())
        assertEquals(ConversationId("no-such-conversation"), state.conversationId)
    }

    @Test
    fun theStoredHapticsAndTheGatesAreReadIntoTheState() = runBlocking {
        // Gates can only be overridden once Statsig has initialized.
        AppGraph.waitFor { AppGraph.component.statsigManager.get().isInitialized }
        // Only the Grok haptic is stored as off; the button haptic keeps its default, which reads
        // as on.
        AppGraph.component.dataStore.get().edit { it[StoredHapticSettings.GROK_HAPTIC] = false }
        Statsig.overrideGate(FeatureGate.ANDROID_CHARTJS_ENABLED.gateName, true)
        Statsig.overrideGate(FeatureGate.ANDROID_CHAT_INLINE_FOLLOWUP_ENABLED.gateName, false)
        Statsig.overrideGate(FeatureGate.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT.gateName, true)
        try {
            // The state is refreshed while the overrides hold, and it keeps the values it read
            // after the overrides are removed.
            refreshDecisionState(chat)
        } finally {
            Statsig.removeAllOverrides()
            AppGraph.component.dataStore.get().edit { it.remove(StoredHapticSettings.GROK_HAPTIC) }
        }

        val state = chat.uiState.value
        assertFalse(state.isGrokVibrationEnabled)
        assertTrue(state.isButtonVibrationEnabled)
        assertTrue(state.isChartJsEnabled)
        assertFalse(state.isInlineFollowupEnabled)
        assertTrue(state.isAutoScrollingEnabled)
    }
}
