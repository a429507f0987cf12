package app.chat2

import android.os.Looper
import app.camera.CameraPermissionController
import app.chat3.ChatController
import app.chat3.ChatUiState
import app.chat3.StateHolder
import app.content.AttachmentUri
import app.content.ConversationAttachment
import app.di.AppGraph
import app.input.InputController
import app.links.TriggerSource
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The chat screen's component as the graph's factory creates it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatComponentTest {
    private lateinit var standIn: BackendStandIn
    private val lifecycle = LifecycleRegistry()
    private val triggers = mutableListOf<TriggerSource>()
    private val deps get() = AppGraph.component.chatScreenComponentFactory.dependencies
    private val chat get() = deps.chatController.value as ChatController
    private val input get() = deps.inputController.value as InputController

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        (AppGraph.component.activeConversationState.get() as StateHolder).primary.value = null
        chat.reset()
        input.clear()
    }

    @After
    fun stop() {
        lifecycle.destroy()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    private fun component(initialConversationId: String? = null): ChatComponent {
        val handler = ConversationEventHandler({}, { triggers += it }, {}, {}, {})
        val args = ConversationArgs(initialConversationId, null, MutableStateFlow(null))
        return AppGraph.component.chatScreenComponentFactory.create(DefaultComponentContext(lifecycle), args, handler)
            .also { lifecycle.resume() }
    }

    private fun awaitChat(done: (ChatUiState) -> Boolean): ChatUiState {
        val end = System.currentTimeMillis() + 10_000
        while (!done(chat.uiState.value)) {
            check(System.currentTimeMillis() < end) { "chat state stayed ${chat.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return chat.uiState.value
    }

    @Test
    fun aSubmittedPromptStreamsItsReplyAndNewChatStartsOver() {
        val screen = component()
        screen.setFilter(SubmitClicked("tell me about tides"))
        val state = awaitChat { it.messages.singleOrNull()?.agentMessage?.modelResponse != null }
        assertEquals("tell me about tides", state.messages.single().agentMessage!!.message)

        screen.setFilter(NewChatClicked)
        val fresh = awaitChat { it.messages.isEmpty() && it.conversationId == null }
        assertEquals(null, fresh.responseId)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.state.value.isKeyboardVisible)
    }

    @Test
    fun stopClearsTheComposerAndEndsTheReplyAtOnce() {
        val screen = component()
        screen.setFilter(SubmitClicked("a long question"))
        awaitChat { it.conversationId != null }
        input.text.value = "draft"

        screen.setFilter(StopClicked)
        assertFalse(chat.uiState.value.isStreaming)
        assertEquals("", input.text.value)
        awaitChat { chat.job?.isActive != true }
    }

    @Test
    fun attachmentsAreAddedRemovedAndTheCameraAnswerAsksForThePicker() {
        val screen = component()
        val uri = AttachmentUri("content://media/external/images/1")
        screen.setFilter(Feedback(setOf(uri)))
        assertEquals(setOf(ConversationAttachment(uri, "input")), screen.state.value.attachments)
        assertEquals(listOf(uri), input.attachments.value)
        screen.setFilter(AttachmentRemoved(uri))
        assertTrue(screen.state.value.attachments.isEmpty())

        val camera = deps.cameraPermissionControllerProvider.value as CameraPermissionController
        shadowOf(Looper.getMainLooper()).idle()
        camera.onPermissionResult(false)
        camera.onPermissionResult(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TriggerSource.Attachment), triggers)
    }

    @Test
    fun theKeyboardHidesOnPauseAndComesBackOnResume() {
        val screen = component()
        screen.setFilter(KeyboardVisibilityChanged(true))
        lifecycle.pause()
        assertFalse(screen.state.value.isKeyboardVisible)
        lifecycle.resume()
        assertTrue(screen.state.value.isKeyboardVisible)
    }

    @Test
    fun anInitialConversationOpensWithItsTurns() {
        val screen = component()
        screen.setFilter(SubmitClicked("remember this"))
        val conversation = awaitChat { it.messages.singleOrNull()?.agentMessage?.modelResponse != null }.conversationId!!
        lifecycle.destroy()
        chat.reset()

        val lifecycle2 = LifecycleRegistry()
        val handler = ConversationEventHandler({}, {}, {}, {}, {})
        AppGraph.component.chatScreenComponentFactory.create(
            DefaultComponentContext(lifecycle2), ConversationArgs(conversation.value, null, MutableStateFlow(null)), handler,
        )
        val reopened = awaitChat { it.conversationId == conversation && !it.isLoading && it.messages.isNotEmpty() }
        assertEquals("remember this", reopened.messages.single().userMessage.message)
        lifecycle2.destroy()
    }
}
