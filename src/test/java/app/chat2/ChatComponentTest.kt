package app.chat2

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import app.attachment.CameraCaptureFunction
import app.attachment.FileChooserAction
import com.x.android.fileprovider.XExternalFileProvider
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import app.camera.CameraPermissionController
import app.chat3.ChatActionEffect
import app.chat3.AgentMessage
import app.chat3.ChatController
import app.chat3.ChatUiItem
import app.chat3.SurveyValueSubmitted
import app.chat3.TaskClicked
import tasks.NavStateHolder
import app.chat3.UserMessage
import app.logging.Survey
import app.survey.SurveyChoiceElement
import app.survey.SurveyOption
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.json.Json
import logging.LogException
import logging.LogLevel
import logging.Logger
import logging.LoggerRegistry
import app.chat3.FeedbackClicked
import app.chat3.RegenerateMessageAction
import app.chat3.ThumbsUpFeedback
import app.chat3.ErrorAction
import app.chat3.shareConversationCoroutine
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
    /**
     * One lifecycle for every component a test creates; stop() destroys it, which ends those
     * components.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Filled by the handler's second callback, so a test can see which TriggerSource values the
     * component raised.
     */
    private val triggers = mutableListOf<TriggerSource>()
    /**
     * Getters, not stored values: each use reads through the app-wide graph, and chat and input
     * cast to the concrete controllers to reach reset, clear, job and the writable state.
     */
    private val deps get() = AppGraph.component.chatScreenComponentFactory.dependencies
    private val chat get() = deps.chatController.value as ChatController
    private val input get() = deps.inputController.value as InputController

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        (AppGraph.component.activeConversationState.get() as StateHolder).primary.value = null
        // The graph's controller outlives each test, so leftover turns and the active conversation
        // are cleared first; otherwise an earlier conversation could be reloaded over this test's
        // state.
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

    /**
     * Builds the component on the shared lifecycle and resumes it right after creation, so
     * whatever the component does on resume, such as showing the keyboard, has happened before the
     * test acts.
     */
    private fun component(initialConversationId: String? = null): ChatComponent {
        // Only the second callback is observed; the other four do nothing.
        val handler = ConversationEventHandler({}, { triggers += it }, {}, {}, {})
        val args = ConversationArgs(initialConversationId, null, MutableStateFlow(null))
        return AppGraph.component.chatScreenComponentFactory.create(DefaultComponentContext(lifecycle), args, handler)
            .also { lifecycle.resume() }
    }

    /**
     * Polls uiState every 10 ms, idling the main looper between checks so posted work runs; after
     * 30 s it fails and reports the last state.
     */
    private fun awaitChat(done: (ChatUiState) -> Boolean): ChatUiState {
        val end = System.currentTimeMillis() + 30_000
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
        // New chat clears both the turns and the conversation id, and the response id goes with
        // them.
        val fresh = awaitChat { it.messages.isEmpty() && it.conversationId == null }
        assertEquals(null, fresh.responseId)
        // One more idle lets the work posted by new chat run before the keyboard is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.state.value.isKeyboardVisible)
    }

    @Test
    fun stopClearsTheComposerAndEndsTheReplyAtOnce() {
        val screen = component()
        screen.setFilter(SubmitClicked("a long question"))
        // Waiting only for a conversation id leaves the reply still streaming when stop arrives.
        awaitChat { it.conversationId != null }
        // A draft in the composer shows that stop empties it.
        input.text.value = "draft"

        screen.setFilter(StopClicked)
        // isStreaming drops at once, with no looper idle in between, while the job may still be
        // winding down, hence the wait below.
        assertFalse(chat.uiState.value.isStreaming)
        assertEquals("", input.text.value)
        awaitChat { chat.job?.isActive != true }
    }

    @Test
    fun attachmentsAreAddedRemovedAndTheCameraAnswerAsksForThePicker() {
        val screen = component()
        val uri = AttachmentUri("content://media/external/images/1")
        // Feedback adds the URIs as attachments with the source "input" and mirrors them into the
        // input controller's list.
        screen.setFilter(Feedback(setOf(uri)))
        assertEquals(setOf(ConversationAttachment(uri, "input")), screen.state.value.attachments)
        assertEquals(listOf(uri), input.attachments.value)
        screen.setFilter(AttachmentRemoved(uri))
        assertTrue(screen.state.value.attachments.isEmpty())

        val camera = deps.cameraPermissionControllerProvider.value as CameraPermissionController
        shadowOf(Looper.getMainLooper()).idle()
        // A denial raises nothing and a grant raises one Attachment trigger, so the list ends with
        // exactly one entry.
        camera.onPermissionResult(false)
        camera.onPermissionResult(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TriggerSource.Attachment), triggers)
    }

    @Test
    fun theKeyboardHidesOnPauseAndComesBackOnResume() {
        val screen = component()
        // Pausing hides a visible keyboard and resuming brings it back, with no further visibility
        // event.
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
        // Ending the first component and resetting the controller leaves no turns in memory, so
        // what appears next comes from opening the conversation by its id.
        lifecycle.destroy()
        chat.reset()

        // A fresh lifecycle replaces the destroyed one; it is never resumed, so the test expects
        // the load to start on creation alone.
        val lifecycle2 = LifecycleRegistry()
        val handler = ConversationEventHandler({}, {}, {}, {}, {})
        AppGraph.component.chatScreenComponentFactory.create(
            DefaultComponentContext(lifecycle2), ConversationArgs(conversation.value, null, MutableStateFlow(null)), handler,
        )
        // Loading has ended and the turns are in, so the reopened conversation shows its one
        // prompt.
        val reopened = awaitChat { it.conversationId == conversation && !it.isLoading && it.messages.isNotEmpty() }
        assertEquals("remember this", reopened.messages.single().userMessage.message)
        // stop() only destroys the first lifecycle, so this one is ended here.
        lifecycle2.destroy()
    }

    @Test
    fun aPickedFileAndATakenPhotoGoUpWithTheMessage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registers the app's file provider under its authority before the camera path needs it.
        val provider = ProviderInfo().apply { authority = "ai.x.grok.fileprovider"; grantUriPermissions = true }
        Robolectric.buildContentProvider(XExternalFileProvider::class.java).create(provider)
        val screen = component()
        // Picked documents come back as a URI list and are passed to the component as Feedback.
        val files = activity.activityResultRegistry.register("files", ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            screen.setFilter(Feedback(uris.map { AttachmentUri(it.toString()) }.toSet()))
        }
        // Shared state that CameraCaptureFunction fills with the photo's URI and that the camera
        // result listener reads once the picture is taken.
        val photoUri = mutableStateOf(Uri.EMPTY)
        val camera = activity.activityResultRegistry.register("camera", ActivityResultContracts.TakePicture()) {
            ChatActionListener(screen, photoUri, 1)(it)
        }
        val activityShadow = shadowOf(activity)

        // Launches the document picker; the shadow records the started intent instead of showing a
        // picker.
        FileChooserAction(files, 1).invoke()
        val pick = activityShadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals(listOf("application/pdf", "image/*"), pick.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val doc = Uri.parse("content://app.files/tides.pdf")
        // Gives the picked URI readable content, which the upload reads later.
        shadowOf(AppGraph.application.contentResolver).registerInputStream(doc, ByteArrayInputStream("tide table".toByteArray()))
        // The picker's result carries the document URI in the intent's data.
        activityShadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(doc))

        // Runs the capture in this coroutine scope; it sets photoUri and starts the camera intent.
        runBlocking { CameraCaptureFunction(activity, camera, photoUri)(this) }
        val capture = activityShadow.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The captured file sits in the external "public" folder under the URI's last path
        // segment; writing it gives the upload content to read.
        val photo = File(activity.getExternalFilesDir("public"), photoUri.value.lastPathSegment!!)
        photo.writeText("a photo")
        // TakePicture judges success by the result code alone, so no data intent is passed.
        activityShadow.receiveResult(capture.intent, Activity.RESULT_OK, null)
        // Both the document and the photo are now attachments, compared by their URI strings.
        assertEquals(setOf(doc.toString(), photoUri.value.toString()), screen.state.value.attachments.map { it.uri.value }.toSet())

        screen.setFilter(SubmitClicked("what are these", screen.state.value.attachments))
        awaitChat { it.messages.singleOrNull()?.agentMessage?.modelResponse != null }
        assertEquals(setOf("tide table", "a photo"), standIn.rpcs.fileBytes.values.map { it.utf8() }.toSet())
    }

    @Test
    fun aSharedConversationOpensTheShareSheetWithItsLinkAndAnUnknownOneFails() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = component()
        screen.setFilter(SubmitClicked("share the tides"))
        val state = awaitChat { it.messages.singleOrNull()?.agentMessage?.modelResponse != null }

        runBlocking {
            // Sharing sends one event on the uiEvents channel, and ChatActionEffect turns it into
            // an activity start on the test activity.
            chat.shareConversationCoroutine(state.conversationId!!.value, state.responseId!!)
            ChatActionEffect(activity)(chat.uiEvents.receive())
        }
        // The share goes out through a chooser, whose EXTRA_INTENT holds the send intent with the
        // link and the title.
        val sheet = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sheet.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://app.example/share/"))
        assertEquals("share the tides", sheet.getStringExtra(Intent.EXTRA_TITLE))

        runBlocking {
            // An unknown conversation puts ErrorAction on the same channel instead of a share.
            chat.shareConversationCoroutine("no-such-conversation", "")
            assertEquals(ErrorAction, chat.uiEvents.receive())
        }
    }

    @Test
    fun editingASentMessagePutsItInTheComposerAndSendsItAgainstItsParent() {
        val screen = component()
        screen.setFilter(SubmitClicked("first question"))
        val first = awaitChat { it.messages.singleOrNull()?.agentMessage?.modelResponse != null }
        screen.setFilter(SubmitClicked("second question"))
        val second = awaitChat { it.messages.size == 2 && it.messages.last().agentMessage?.modelResponse != null }

        // Called with the second turn, this puts that turn's prompt back in the composer in edit
        // mode and requests focus.
        ChatCallbacks(screen, 0)(second.messages.last())
        val editing = screen.state.value
        assertEquals("second question", editing.query)
        assertTrue(editing.isEditing && editing.requestFocus)
        assertEquals(second.messages.last().userMessage.parentResponseId, editing.parentResponseId)
        // The edited turn's parent is the first reply, so a resend branches from there.
        assertEquals(first.responseId, editing.parentResponseId)

        // Resending with that parent adds a third item, whose parent is still the first reply and
        // not the second.
        screen.setFilter(SubmitClicked("second question, better", parentResponseId = editing.parentResponseId))
        val edited = awaitChat { it.messages.size == 3 && it.messages.last().agentMessage?.modelResponse != null }
        assertEquals(first.responseId, edited.messages.last().userMessage.parentResponseId)
    }

    @Test
    fun theRouterRegeneratesAReplyOnTheBackendAndKeepsItsFeedback() {
        val screen = component()
        screen.setFilter(SubmitClicked("tell me about tides"))
        val first = awaitChat { it.messages.singleOrNull()?.agentMessage?.modelResponse != null }.messages.single()

        // Events go through the screen's router, not straight to the controller.
        screen.router.onEvent(RegenerateMessageAction(first))
        // Waits for a response id that differs from the first reply's, which marks the regenerated
        // reply.
        val again = awaitChat { it.messages.last().agentMessage?.modelResponse?.response_id.let { id -> id != null && id != first.agentMessage!!.id } }
        // The new reply answers the same one turn.
        assertEquals(first.userMessage.id, again.messages.single().agentMessage!!.parentResponseId)

        screen.router.onEvent(FeedbackClicked(again.messages.last(), ThumbsUpFeedback.INSTANCE))
        // The feedback is in the state at once, with no wait needed.
        assertEquals(ThumbsUpFeedback.INSTANCE, chat.uiState.value.messages.last().agentMessage!!.feedback)

        screen.router.onEvent(TaskClicked(NavStateHolder("task-1")))
        // A task click opens the router's overlay slot, whose child configuration carries the
        // task.
        assertEquals(NavStateHolder("task-1"), screen.router.overlay().slot.value.child?.configuration?.task)
    }

    @Test
    fun aSurveyAnswerIsReportedAsJsonUnderTheSurveysEventAndMarkedAnswered() {
        val screen = component()
        val item = ChatUiItem("turn", UserMessage(message = "rate me"), AgentMessage(message = "ok", survey = Survey("s1", "chat_survey")))
        // The state is set directly, so the survey turn exists without a backend round trip.
        chat._uiState.value = ChatUiState(messages = persistentListOf(item))
        val logged = ArrayList<String>()
        // The registered logger gathers debug text, where the survey event is written; the finally
        // block removes it even if submitting throws.
        LoggerRegistry.loggers["test"] = object : Logger {
            override val level = LogLevel.Debug
            override fun debug(flowName: String?, text: String) { logged += text }
            override fun info(tag: String?, message: String, throwable: Exception?) = Unit
            override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) = Unit
            override fun error(flowName: String?, throwable: LogException?, text: String?) = Unit
            override fun flush(message: String) = Unit
        }
        try {
            screen.router.onEvent(SurveyValueSubmitted(item, SurveyChoiceElement("q1", listOf(SurveyOption("a"), SurveyOption("b"))), "b"))
        } finally {
            LoggerRegistry.loggers.remove("test")
        }
        // Each option is logged as a pair of its value and whether it was chosen, so choosing "b"
        // gives a as false and b as true.
        val options = """[{"first":"a","second":false},{"first":"b","second":true}]"""
        // The options list is embedded as a JSON string, so encodeToString quotes and escapes it
        // inside the data.
        val data = """{"type":"choice","id":"q1","value":${Json.encodeToString(options)}}"""
        // The event is named after the survey's event name, chat_survey, with the data under
        // responseData; on failure the message shows everything that was logged.
        assertTrue(logged.toString(), "trackEvent: chat_survey properties: {responseData=$data}" in logged)
        // The question's id is recorded as answered on the turn's survey.
        assertEquals(setOf("q1"), chat.uiState.value.messages.single().agentMessage!!.survey!!.answered)
    }
}
